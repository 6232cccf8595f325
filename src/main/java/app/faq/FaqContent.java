/*
 * Defines the FAQ as a fixed list of three sections that is built once when the class loads:
 * general questions, financial questions, and technical support and resources. Each entry is a
 * pair of dotted key strings, one ending in .title and one in .desc, rather than display text.
 */
package app.faq;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.model2.FaqSection;
import app.model2.StringPair;

public final class FaqContent {
    public static final List<FaqSection> faqItems;

    static {
        // The first section has three pairs, the second three and the third two, which makes eight
        // entries in all.
        List listOf = CollectionsKt.listOf(new StringPair[]{new StringPair("FAQ.GeneralQuestions.WhatIsCryptoTradingSimulator.title", "FAQ.GeneralQuestions.WhatIsCryptoTradingSimulator.desc"), new StringPair("FAQ.GeneralQuestions.HowToStartUsingSimulator.title", "FAQ.GeneralQuestions.HowToStartUsingSimulator.desc"), new StringPair("FAQ.GeneralQuestions.AvailableCryptocurrencies.title", "FAQ.GeneralQuestions.AvailableCryptocurrencies.desc")});
        // Sections stay in this order, and anyone iterating faqItems sees them in it.
        faqItems = CollectionsKt.listOf(new FaqSection[]{new FaqSection(listOf), new FaqSection(CollectionsKt.listOf(new StringPair[]{new StringPair("FAQ.FinancialQuestions.ImpactOnRealMarket.title", "FAQ.FinancialQuestions.ImpactOnRealMarket.desc"), new StringPair("FAQ.FinancialQuestions.CanIInvestRealMoney.title", "FAQ.FinancialQuestions.CanIInvestRealMoney.desc"), new StringPair("FAQ.FinancialQuestions.HowToWithdrawMoney.title", "FAQ.FinancialQuestions.HowToWithdrawMoney.desc")})), new FaqSection(CollectionsKt.listOf(new StringPair[]{new StringPair("FAQ.TechnicalSupportAndResources.WhereToSeekHelp.title", "FAQ.TechnicalSupportAndResources.WhereToSeekHelp.desc"), new StringPair("FAQ.TechnicalSupportAndResources.EducationalResources.title", "FAQ.TechnicalSupportAndResources.EducationalResources.desc")}))});
    }
}
