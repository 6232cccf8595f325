/*
 * Supplies view models to Hilt's view-model factory. Builder takes a SavedStateHandle and a
 * ViewModelLifecycle, build() checks both and creates this component, and the constructor makes
 * one ViewModelSwitchingProvider per view-model class, each holding the application graph, this
 * component and an index. getHiltViewModelMap pairs every class with its provider, and
 * viewModelKeys returns the same classes as a key set, so the two lists have to change together.
 * This class adds no caching of its own, and no class is registered for assisted creation.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.ViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import java.util.HashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * Hilt's view-model factory reads the two map methods below through ViewModelFactoriesEntryPoint,
 * and both maps are rebuilt on every call.
 */
public final class ViewModelComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.android.components.ViewModelComponent, GeneratedComponent {
    /**
     * Handed to every provider in the constructor, alongside this component.
     */
    public final ApplicationComponent appComponent;
    /**
     * The SavedStateHandle from Builder.build(); it stays on this component, which every provider
     * also receives.
     */
    public final SavedStateHandle owner;
    /**
     * Each field holds a ViewModelSwitchingProvider with appComponent, this component and its
     * index. None is wrapped in DoubleCheck, unlike ApplicationComponent's fields, so this class
     * keeps no cache; whether get() reuses an instance depends on ViewModelSwitchingProvider
     * alone.
     */
    public final ViewModelSwitchingProvider provider0;
    public final ViewModelSwitchingProvider provider1;
    public final ViewModelSwitchingProvider provider2;
    public final ViewModelSwitchingProvider provider3;
    public final ViewModelSwitchingProvider provider4;
    public final ViewModelSwitchingProvider provider5;
    public final ViewModelSwitchingProvider provider6;
    public final ViewModelSwitchingProvider provider7;
    public final ViewModelSwitchingProvider provider8;
    public final ViewModelSwitchingProvider provider9;
    public final ViewModelSwitchingProvider provider10;
    public final ViewModelSwitchingProvider provider11;
    public final ViewModelSwitchingProvider provider12;
    public final ViewModelSwitchingProvider provider13;
    public final ViewModelSwitchingProvider provider14;
    public final ViewModelSwitchingProvider provider15;
    public final ViewModelSwitchingProvider provider16;
    public final ViewModelSwitchingProvider provider17;
    public final ViewModelSwitchingProvider provider18;
    public final ViewModelSwitchingProvider provider19;
    public final ViewModelSwitchingProvider provider20;
    public final ViewModelSwitchingProvider provider21;
    public final ViewModelSwitchingProvider provider22;
    public final ViewModelSwitchingProvider provider23;
    public final ViewModelSwitchingProvider provider24;
    public final ViewModelSwitchingProvider provider25;
    public final ViewModelSwitchingProvider provider26;
    public final ViewModelSwitchingProvider provider27;
    public final ViewModelSwitchingProvider provider28;
    public final ViewModelSwitchingProvider provider29;
    public final ViewModelSwitchingProvider provider30;
    public final ViewModelSwitchingProvider provider31;
    public final ViewModelSwitchingProvider provider32;
    public final ViewModelSwitchingProvider provider33;
    public final ViewModelSwitchingProvider provider34;
    public final ViewModelSwitchingProvider provider35;
    public final ViewModelSwitchingProvider provider36;
    public final ViewModelSwitchingProvider provider37;
    public final ViewModelSwitchingProvider provider38;
    public final ViewModelSwitchingProvider provider39;
    public final ViewModelSwitchingProvider provider40;
    public final ViewModelSwitchingProvider provider41;
    public final ViewModelSwitchingProvider provider42;
    public final ViewModelSwitchingProvider provider43;
    public final ViewModelSwitchingProvider provider44;
    public final ViewModelSwitchingProvider provider45;
    public final ViewModelSwitchingProvider provider46;
    public final ViewModelSwitchingProvider provider47;
    /**
     * Index 130 here belongs to ViewModelSwitchingProvider's own numbering and is unrelated to the
     * 130 that ApplicationComponent gives SwitchingProvider for stakingRepository. The run 130 to
     * 137 follows 47 with nothing in between.
     */
    public final ViewModelSwitchingProvider provider130;
    public final ViewModelSwitchingProvider provider131;
    public final ViewModelSwitchingProvider provider132;
    public final ViewModelSwitchingProvider provider133;
    public final ViewModelSwitchingProvider provider134;
    public final ViewModelSwitchingProvider provider135;
    public final ViewModelSwitchingProvider provider136;
    public final ViewModelSwitchingProvider provider137;
    /**
     * 150, 160 and 110 stand alone, outside the runs 0 to 47 and 130 to 137.
     */
    public final ViewModelSwitchingProvider provider150;
    public final ViewModelSwitchingProvider provider160;
    /**
     * Declared last although 110 is below 130; declaration order has no effect on lookups.
     */
    public final ViewModelSwitchingProvider provider110;

    /**
     * Creates exactly one provider per view-model class, 59 in all, and each field is assigned
     * once and never replaced.
     */
    public ViewModelComponent(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent, SavedStateHandle owner) {
        this.appComponent = appComponent;
        this.owner = owner;
        // this is passed before the remaining fields are assigned. No get() is called here, and by
        // the time build() returns the component, every field is set.
        this.provider0 = new ViewModelSwitchingProvider(this.appComponent, this, 0);
        this.provider1 = new ViewModelSwitchingProvider(this.appComponent, this, 1);
        this.provider2 = new ViewModelSwitchingProvider(this.appComponent, this, 2);
        this.provider3 = new ViewModelSwitchingProvider(this.appComponent, this, 3);
        this.provider4 = new ViewModelSwitchingProvider(this.appComponent, this, 4);
        this.provider5 = new ViewModelSwitchingProvider(this.appComponent, this, 5);
        this.provider6 = new ViewModelSwitchingProvider(this.appComponent, this, 6);
        this.provider7 = new ViewModelSwitchingProvider(this.appComponent, this, 7);
        this.provider8 = new ViewModelSwitchingProvider(this.appComponent, this, 8);
        this.provider9 = new ViewModelSwitchingProvider(this.appComponent, this, 9);
        this.provider10 = new ViewModelSwitchingProvider(this.appComponent, this, 10);
        this.provider11 = new ViewModelSwitchingProvider(this.appComponent, this, 11);
        this.provider12 = new ViewModelSwitchingProvider(this.appComponent, this, 12);
        this.provider13 = new ViewModelSwitchingProvider(this.appComponent, this, 13);
        this.provider14 = new ViewModelSwitchingProvider(this.appComponent, this, 14);
        this.provider15 = new ViewModelSwitchingProvider(this.appComponent, this, 15);
        this.provider16 = new ViewModelSwitchingProvider(this.appComponent, this, 16);
        this.provider17 = new ViewModelSwitchingProvider(this.appComponent, this, 17);
        this.provider18 = new ViewModelSwitchingProvider(this.appComponent, this, 18);
        this.provider19 = new ViewModelSwitchingProvider(this.appComponent, this, 19);
        this.provider20 = new ViewModelSwitchingProvider(this.appComponent, this, 20);
        this.provider21 = new ViewModelSwitchingProvider(this.appComponent, this, 21);
        this.provider22 = new ViewModelSwitchingProvider(this.appComponent, this, 22);
        this.provider23 = new ViewModelSwitchingProvider(this.appComponent, this, 23);
        this.provider24 = new ViewModelSwitchingProvider(this.appComponent, this, 24);
        this.provider25 = new ViewModelSwitchingProvider(this.appComponent, this, 25);
        this.provider26 = new ViewModelSwitchingProvider(this.appComponent, this, 26);
        this.provider27 = new ViewModelSwitchingProvider(this.appComponent, this, 27);
        this.provider28 = new ViewModelSwitchingProvider(this.appComponent, this, 28);
        this.provider29 = new ViewModelSwitchingProvider(this.appComponent, this, 29);
        this.provider30 = new ViewModelSwitchingProvider(this.appComponent, this, 30);
        this.provider31 = new ViewModelSwitchingProvider(this.appComponent, this, 31);
        this.provider32 = new ViewModelSwitchingProvider(this.appComponent, this, 32);
        this.provider33 = new ViewModelSwitchingProvider(this.appComponent, this, 33);
        this.provider34 = new ViewModelSwitchingProvider(this.appComponent, this, 34);
        this.provider35 = new ViewModelSwitchingProvider(this.appComponent, this, 35);
        this.provider36 = new ViewModelSwitchingProvider(this.appComponent, this, 36);
        this.provider37 = new ViewModelSwitchingProvider(this.appComponent, this, 37);
        this.provider38 = new ViewModelSwitchingProvider(this.appComponent, this, 38);
        this.provider39 = new ViewModelSwitchingProvider(this.appComponent, this, 39);
        this.provider40 = new ViewModelSwitchingProvider(this.appComponent, this, 40);
        this.provider41 = new ViewModelSwitchingProvider(this.appComponent, this, 41);
        this.provider42 = new ViewModelSwitchingProvider(this.appComponent, this, 42);
        this.provider43 = new ViewModelSwitchingProvider(this.appComponent, this, 43);
        this.provider44 = new ViewModelSwitchingProvider(this.appComponent, this, 44);
        this.provider45 = new ViewModelSwitchingProvider(this.appComponent, this, 45);
        this.provider46 = new ViewModelSwitchingProvider(this.appComponent, this, 46);
        this.provider47 = new ViewModelSwitchingProvider(this.appComponent, this, 47);
        // The jump from 47 to 130 is harmless: providers are reached through their fields, not
        // through an array indexed by number.
        this.provider130 = new ViewModelSwitchingProvider(this.appComponent, this, 130);
        this.provider131 = new ViewModelSwitchingProvider(this.appComponent, this, 131);
        this.provider132 = new ViewModelSwitchingProvider(this.appComponent, this, 132);
        this.provider133 = new ViewModelSwitchingProvider(this.appComponent, this, 133);
        this.provider134 = new ViewModelSwitchingProvider(this.appComponent, this, 134);
        this.provider135 = new ViewModelSwitchingProvider(this.appComponent, this, 135);
        this.provider136 = new ViewModelSwitchingProvider(this.appComponent, this, 136);
        this.provider137 = new ViewModelSwitchingProvider(this.appComponent, this, 137);
        this.provider150 = new ViewModelSwitchingProvider(this.appComponent, this, 150);
        this.provider160 = new ViewModelSwitchingProvider(this.appComponent, this, 160);
        this.provider110 = new ViewModelSwitchingProvider(this.appComponent, this, 110);
    }

    /**
     * The view-model classes this graph builds, each mapped to the provider with the same index as in
     * ViewModelSwitchingProvider. Hilt's factory looks the requested class up here.
     */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A fresh HashMap with 59 entries on every call, so changing a returned map alters no
        // later result.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The raw (Provider) cast lets a ViewModelSwitchingProvider sit in a Provider<ViewModel>
        // slot. Generics aren't checked at runtime, so the type of each entry depends on what its
        // provider returns.
        map.put(com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsViewModel.class, (Provider) this.provider0);
        // This articles.list ArticlesListViewModel and articles.ArticlesListViewModel further down
        // share a simple name but are different Class objects, so they are two keys with two
        // providers (1 and 160).
        map.put(com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel.class, (Provider) this.provider1);
        map.put(com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel.class, (Provider) this.provider2);
        map.put(com.soldetra.cryptotradingacademy.feature.balance.BalanceViewModel.class, (Provider) this.provider3);
        map.put(com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel.class, (Provider) this.provider4);
        map.put(com.soldetra.cryptotradingacademy.feature.deal.closed.ClosedDealViewModel.class, (Provider) this.provider5);
        // DailyBonusVideoViewModel (bonus.daily, 6) and DailyBonusViewModel (daily.bonus, 7) live
        // in packages whose two words are swapped, so check the package when editing either entry.
        map.put(com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoViewModel.class, (Provider) this.provider6);
        map.put(com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusViewModel.class, (Provider) this.provider7);
        map.put(com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel.class, (Provider) this.provider8);
        // EditOrderViewModel (9) and EditTourneyOrderViewModel (10) are separate classes with
        // separate providers.
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel.class, (Provider) this.provider9);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel.class, (Provider) this.provider10);
        map.put(com.soldetra.cryptotradingacademy.feature.faq.FaqViewModel.class, (Provider) this.provider11);
        map.put(com.soldetra.cryptotradingacademy.feature.home.HomeViewModel.class, (Provider) this.provider12);
        map.put(com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsViewModel.class, (Provider) this.provider13);
        map.put(com.soldetra.cryptotradingacademy.feature.language.LanguageViewModel.class, (Provider) this.provider14);
        map.put(com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.LuckySpinLegendViewModel.class, (Provider) this.provider15);
        map.put(com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel.class, (Provider) this.provider16);
        map.put(com.soldetra.cryptotradingacademy.feature.main.MainViewModel.class, (Provider) this.provider17);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketViewModel.class, (Provider) this.provider18);
        map.put(com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel.class, (Provider) this.provider19);
        map.put(com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingViewModel.class, (Provider) this.provider20);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details.OrderDetailsViewModel.class, (Provider) this.provider21);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel.class, (Provider) this.provider22);
        map.put(com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileViewModel.class, (Provider) this.provider23);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.positions.PortfolioViewModel.class, (Provider) this.provider24);
        map.put(com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel.class, (Provider) this.provider25);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingViewModel.class, (Provider) this.provider26);
        map.put(com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel.class, (Provider) this.provider27);
        map.put(com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel.class, (Provider) this.provider28);
        map.put(com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel.class, (Provider) this.provider29);
        map.put(com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel.class, (Provider) this.provider30);
        map.put(com.soldetra.cryptotradingacademy.feature.sign.SignViewModel.class, (Provider) this.provider31);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel.class, (Provider) this.provider32);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel.class, (Provider) this.provider33);
        // Tourney classes and their trading-side namesakes, e.g. TourneyMarketViewModel (34) and
        // MarketViewModel (18), or TourneyOrderDetailsViewModel (35) and OrderDetailsViewModel
        // (21), are separate keys with separate providers.
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel.class, (Provider) this.provider34);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details.TourneyOrderDetailsViewModel.class, (Provider) this.provider35);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel.class, (Provider) this.provider36);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions.TourneyPortfolioViewModel.class, (Provider) this.provider37);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingViewModel.class, (Provider) this.provider38);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.TourneySymbolDetailsViewModel.class, (Provider) this.provider39);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel.class, (Provider) this.provider40);
        // The two classes named TourneyTradingViewModel, in tourney.fragments.trading (41) and
        // tourney.trading.main (42), are distinct keys; the same holds for the two
        // TradingViewModel classes below (45 and 46).
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel.class, (Provider) this.provider41);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.trading.main.TourneyTradingViewModel.class, (Provider) this.provider42);
        map.put(com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel.class, (Provider) this.provider43);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel.class, (Provider) this.provider44);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel.class, (Provider) this.provider45);
        map.put(com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel.class, (Provider) this.provider46);
        map.put(com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerViewModel.class, (Provider) this.provider47);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.main.StakingViewModel.class, (Provider) this.provider130);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsViewModel.class, (Provider) this.provider131);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioViewModel.class, (Provider) this.provider132);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingViewModel.class, (Provider) this.provider133);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.dialog.invest.StakingPoolInvestViewModel.class, (Provider) this.provider134);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.dialog.collect.StakingDepositCollectViewModel.class, (Provider) this.provider135);
        map.put(com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectViewModel.class, (Provider) this.provider136);
        // The next three classes live outside the feature package tree; their fully qualified
        // names keep them apart from classes of the same name elsewhere.
        map.put(tierscreen.TraderTiersViewModel.class, (Provider) this.provider137);
        map.put(balance.LowBalanceViewModel.class, (Provider) this.provider150);
        map.put(articles.ArticlesListViewModel.class, (Provider) this.provider160);
        // This is the last entry despite its index of 110. HashMap keeps no insertion order, so
        // the position of an entry has no effect; a class put twice would keep only the later
        // provider, because put replaces the value.
        map.put(com.soldetra.cryptotradingacademy.feature.spin.slots.main.SlotsViewModel.class, (Provider) this.provider110);
        return map;
    }

    /**
     * A fresh empty map on each call: none of the view models above is registered for assisted
     * creation.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return new HashMap<>();
    }

    /**
     * The keys of getHiltViewModelMap(): a view model whose class is not listed here is built by the
     * screen's default factory instead.
     */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        // A fresh map on each call. Every value is Boolean.TRUE, so only the key set carries
        // information.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        // Lists the same 59 classes, in the same order, as getHiltViewModelMap. Adding a view
        // model needs a key here, an entry there, and a provider field with its constructor line.
        keys.put(com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.articles.list.ArticlesListViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.auction.AuctionViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.balance.BalanceViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.deal.closed.ClosedDealViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.deal.dialog.DealViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.order.edit.EditOrderViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.edit.EditTourneyOrderViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.faq.FaqViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.home.HomeViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.language.LanguageViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.LuckySpinLegendViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.lucky.spin.main.LuckySpinViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.main.MainViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.market.MarketViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.notifications.NotificationsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.order.details.OrderDetailsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.orders.OrdersViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.positions.PortfolioViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.preferences.PreferencesViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.profile.own.ProfileViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.rating.RatingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.password.RestorePasswordViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.shop.ShopViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.sign.SignViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.create.TournamentDealViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.market.TourneyMarketViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.order.details.TourneyOrderDetailsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.orders.TourneyOrdersViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.positions.TourneyPortfolioViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.TourneySymbolDetailsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.trades.TourneyTradesViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.fragments.trading.TourneyTradingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.trading.main.TourneyTradingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.tourney.main.TourneyViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.trades.TradesViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.fragments.trading.TradingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.trading.main.TradingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.ad.ui.fragments.banner.UniversalBannerViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.main.StakingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.fragment.pools.StakingPoolsViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.fragment.portfolio.StakingPortfolioViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.fragment.rating.StakingRatingViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.dialog.invest.StakingPoolInvestViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.dialog.collect.StakingDepositCollectViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.staking.protect.StakingDepositProtectViewModel.class, Boolean.TRUE);
        keys.put(tierscreen.TraderTiersViewModel.class, Boolean.TRUE);
        keys.put(balance.LowBalanceViewModel.class, Boolean.TRUE);
        // Both articles.ArticlesListViewModel and the articles.list class of that name are keys,
        // so an import for either would still force the other to stay fully qualified.
        keys.put(articles.ArticlesListViewModel.class, Boolean.TRUE);
        keys.put(com.soldetra.cryptotradingacademy.feature.spin.slots.main.SlotsViewModel.class, Boolean.TRUE);
        return keys;
    }

    /**
     * Collects the two values that build() requires. Setters return this for chaining and may be
     * called in any order or repeated, with the last value winning.
     */
    public static final class Builder implements ViewModelComponentBuilder {
        /**
         * Both parent components are fixed when the Builder is created and passed to every
         * component it builds.
         */
        public final ApplicationComponent appComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        /**
         * Null until its setter runs, and build() rejects a null here.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public Builder(ApplicationComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.appComponent = appComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            // Preconditions.checkNotNull throws NullPointerException at once on null, so a bad
            // handle fails at the setter, not later in build().
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            // The same null rule as for the handle.
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the type when its setter
            // never ran. The handle is checked first, so if neither is set, the message names
            // SavedStateHandle.
            Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
            // Each call makes a new component from the current fields, so two build() calls give
            // two components sharing one handle.
            return new ViewModelComponent(this.appComponent, this.activityRetainedComponent, this.savedStateHandle);
        }
    }
}
