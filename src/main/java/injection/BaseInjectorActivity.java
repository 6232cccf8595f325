/*
 * Wires dependencies into the app's screen activities from one shared base class, where each
 * subclass passes a fixed integer to the constructor to say which screen it is. The constructor
 * registers a context-available callback, and that callback calls injectIfNeeded. That method uses
 * the same integer to pick a per-screen component from generatedComponent(), reach the
 * ApplicationComponent held in its contextModule field, and copy provider results into fields of
 * the activity. The injected flag is the only mutable state and makes the lookup run at most once
 * per instance unless it is reset. The integer, the component type and the concrete activity class
 * must agree, because each branch casts both the component and this to the types it expects.
 */
package injection;

import app.analytics.TrackerGroup;
import app.auction.AuctionComponent;
import app.balance.BalanceComponent;
import app.base.BaseActivity;
import app.dailybonus.DailyBonusVideoComponent;
import app.challenge.ui.ChallengesListComponent;
import closeddeal.ClosedDealComponent;
import app.dailybonus2.DailyBonusComponent;
import app.di.ActivityComponent;
import app.di.ApplicationComponent;
import faq.FaqComponent;
import app.language.LanguageComponent;
import languagesettings.LanguageSettingsComponent;
import app.selvafen.SelvaFenComponent;
import app.messaging.MainComponent;
import notifications.NotificationsComponent;
import onboarding.OnboardingComponent;
import otherprofile.OtherProfileComponent;
import app.password.actions.RestorePasswordComponent;
import app.preferences.PreferencesComponent;
import app.ui.click.ProTradingComponent;
import app.rating.RatingComponent;
import app.shop.ShopComponent;
import spinlegend.SelvaFenLegendComponent;
import symbol.details.SymbolDetailsComponent;
import prinemex.TourneyProTradingComponent;
import elvera.ElveRaDetailsComponent;
import prinemex.PrineMexComponent;

import com.soldetra.cryptotradingacademy.feature.articles.details.ArticleDetailsActivity;
import com.soldetra.cryptotradingacademy.feature.auction.AuctionActivity;
import com.soldetra.cryptotradingacademy.feature.balance.BalanceActivity;
import com.soldetra.cryptotradingacademy.feature.bonus.daily.DailyBonusVideoActivity;
import com.soldetra.cryptotradingacademy.feature.challenge.list.ChallengesListActivity;
import com.soldetra.cryptotradingacademy.feature.daily.bonus.DailyBonusActivity;
import com.soldetra.cryptotradingacademy.feature.deal.closed.ClosedDealActivity;
import com.soldetra.cryptotradingacademy.feature.faq.FaqActivity;
import com.soldetra.cryptotradingacademy.feature.language.LanguageActivity;
import com.soldetra.cryptotradingacademy.feature.languagesettings.LanguageSettingsActivity;
import com.soldetra.cryptotradingacademy.feature.lucky.spin.legend.SelvaFenLegendActivity;
import com.soldetra.cryptotradingacademy.feature.lucky.spin.main.SelvaFenActivity;
import com.soldetra.cryptotradingacademy.feature.main.MainActivity;
import com.soldetra.cryptotradingacademy.feature.notifications.NotificationsActivity;
import com.soldetra.cryptotradingacademy.feature.onboarding.OnboardingActivity;
import com.soldetra.cryptotradingacademy.feature.password.RestorePasswordActivity;
import com.soldetra.cryptotradingacademy.feature.preferences.PreferencesActivity;
import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileActivity;
import com.soldetra.cryptotradingacademy.feature.rating.RatingActivity;
import com.soldetra.cryptotradingacademy.feature.shop.ShopActivity;
import com.soldetra.cryptotradingacademy.feature.tourney.trading.main.PrineMexActivity;
import com.soldetra.cryptotradingacademy.feature.tourney.trading.pro.TourneyProTradingActivity;
import com.soldetra.cryptotradingacademy.feature.tourney.trading.symbol.ElveRaDetailsActivity;
import com.soldetra.cryptotradingacademy.feature.trading.pro.ProTradingActivity;
import com.soldetra.cryptotradingacademy.feature.trading.symbol.SymbolDetailsActivity;

/**
 * Shared injection base for the app's activities; the index picks which
 * activity's dependencies are resolved and assigned.
 */
public abstract class BaseInjectorActivity extends BaseActivity {

    /**
     * Chosen by the subclass and fixed for the life of the instance; only injectIfNeeded reads it.
     * Values 0 to 23 each select one screen's branch, and 24 or any other value, negative ones
     * included, falls to the symbol details branch. For example, a subclass passing 1 must be an
     * AuctionActivity, since branch 1 casts this to that class.
     */
    public final int injectorIndex;

    /**
     * Stores the index before registering the callback, so injectIfNeeded already sees the right
     * value when the callback fires. Nothing is resolved here; the lookup waits until the activity
     * has a context.
     */
    public BaseInjectorActivity(int injectorIndex) {
        this.injectorIndex = injectorIndex;

        // Every branch, the default included, registers the same callback, so the index does not
        // change what the constructor does. Exactly one callback is added per constructed
        // instance.
        switch (injectorIndex) {
            case 0:
                // The AndroidX listener fires once the activity's context becomes available, which
                // happens during onCreate, so the injected fields are set before code that runs
                // after the superclass creation step uses them.
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 1:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 2:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 3:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 4:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 5:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 6:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 7:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 8:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 9:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 10:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 11:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 12:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 13:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 14:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 15:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 16:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 17:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 18:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 19:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 20:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 21:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 22:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 23:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            case 24:
                addOnContextAvailableListener(context -> injectIfNeeded());
                return;

            // An index outside 0 to 24 still gets the callback, and the matching fallback in
            // injectIfNeeded treats it like 24.
            default:
                addOnContextAvailableListener(context -> injectIfNeeded());
        }
    }

    /**
     * Starts false and becomes true on the first call to injectIfNeeded that gets past the guard.
     * It is public, so other code can read or clear it, and clearing it lets the next call resolve
     * and assign the fields again.
     */
    public boolean injected = false;

    /**
     * Reached through the callback registered in the constructor, and also callable directly
     * because it overrides a method of BaseActivity; being final, subclasses cannot override it
     * further. Each branch takes the same steps in order: check and set the flag, cast
     * generatedComponent() to the screen's component type, read the ApplicationComponent from its
     * contextModule field, then assign provider results to fields of this activity.
     */
    @Override
    public final void injectIfNeeded() {
        // The flag check sits inside each branch rather than before the switch, but every branch
        // does it first, so the guard behaves the same for every index.
        switch (injectorIndex) {
            case 0:
                // A second call, such as a direct call after the callback has already run, stops
                // here and leaves the existing field values untouched.
                if (injected)
                    return;

                // Set before any lookup, so if a cast or provider call below throws, the flag is
                // already true and a later call returns at once instead of retrying; fields not
                // yet reached keep whatever value they had.
                injected = true;

                // Branch 0 serves the article details screen. The cast throws ClassCastException
                // if generatedComponent() returns another component type, and the cast of this on
                // the next line throws the same way if the subclass is not ArticleDetailsActivity.
                ArticleDetailsComponent articleDetailsComponent = (ArticleDetailsComponent) generatedComponent();
                // Held as BaseActivity because this branch assigns only the two fields reachable
                // through that type.
                BaseActivity baseActivity = (ArticleDetailsActivity) this;
                // The providers come from the ApplicationComponent stored in the component's
                // contextModule field, not from the per-screen component; the cast to
                // ActivityComponent is what makes that field reachable.
                ApplicationComponent component = ((ActivityComponent) articleDetailsComponent).contextModule;

                // preferencesContainer and interstitialInteractor are assigned in every branch, so
                // any subclass can rely on both once injection has run; the other fields vary by
                // screen.
                baseActivity.preferencesContainer = component.preferencesContainerProvider.get();
                baseActivity.interstitialInteractor = component.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup = component.trackerGroupProvider.get();
                return;

            case 1:
                if (injected)
                    return;

                injected = true;

                // Branch 1 serves the auction screen and fills the most fields of any branch: the
                // two common ones plus rewardedProvider and standardBannerAdView.
                AuctionComponent auctionComponent = (AuctionComponent) generatedComponent();
                // Typed as the concrete class; the branches that keep the concrete type are
                // exactly the ones that assign fields beyond the two common ones, while the rest
                // hold this as BaseActivity.
                AuctionActivity baseActivity1 = (AuctionActivity) this;
                ApplicationComponent component1 = ((ActivityComponent) auctionComponent).contextModule;

                baseActivity1.preferencesContainer = component1.preferencesContainerProvider.get();
                baseActivity1.interstitialInteractor = component1.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup1 = component1.trackerGroupProvider.get();
                // rewardedProvider is assigned here and in branches 3, 11, 22 and 24 only.
                baseActivity1.rewardedProvider = component1.rewardedAdProviderProvider.get();
                // The banner view is built by the static createBannerAds helper from the same
                // ApplicationComponent rather than read from a provider field; this branch is the
                // only one that sets standardBannerAdView.
                baseActivity1.standardBannerAdView = ApplicationComponent.createBannerAds(component1);
                return;

            case 2:
                if (injected)
                    return;

                injected = true;

                // Branch 2 serves the balance screen and sets only the two common fields.
                BalanceComponent balanceComponent = (BalanceComponent) generatedComponent();
                BaseActivity baseActivity2 = (BalanceActivity) this;
                ApplicationComponent component2 = ((ActivityComponent) balanceComponent).contextModule;

                baseActivity2.preferencesContainer = component2.preferencesContainerProvider.get();
                baseActivity2.interstitialInteractor = component2.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup2 = component2.trackerGroupProvider.get();
                return;

            case 3:
                if (injected)
                    return;

                injected = true;

                // Branch 3 serves the daily bonus video screen: the two common fields plus
                // rewardedProvider.
                DailyBonusVideoComponent dailyBonusVideoComponent = (DailyBonusVideoComponent) generatedComponent();
                DailyBonusVideoActivity baseActivity3 = (DailyBonusVideoActivity) this;
                ApplicationComponent component3 = ((ActivityComponent) dailyBonusVideoComponent).contextModule;

                baseActivity3.preferencesContainer = component3.preferencesContainerProvider.get();
                baseActivity3.interstitialInteractor = component3.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup3 = component3.trackerGroupProvider.get();
                baseActivity3.rewardedProvider = component3.rewardedAdProviderProvider.get();
                return;

            case 4:
                if (injected)
                    return;

                injected = true;

                // Branch 4 serves the challenges list. Here trackerGroupProvider feeds
                // analyticsInteractor, as it also does in branches 16, 17, 19 and 20.
                ChallengesListComponent challengesListComponent = (ChallengesListComponent) generatedComponent();
                ChallengesListActivity baseActivity4 = (ChallengesListActivity) this;
                ApplicationComponent component4 = ((ActivityComponent) challengesListComponent).contextModule;

                baseActivity4.preferencesContainer = component4.preferencesContainerProvider.get();
                baseActivity4.interstitialInteractor = component4.interstitialPresenterProvider.get();
                baseActivity4.analyticsInteractor = component4.trackerGroupProvider.get();
                return;

            case 5:
                if (injected)
                    return;

                injected = true;

                // Branch 5 serves the daily bonus screen, a different component and activity from
                // branch 3, and sets only the two common fields.
                DailyBonusComponent dailyBonusComponent = (DailyBonusComponent) generatedComponent();
                BaseActivity baseActivity5 = (DailyBonusActivity) this;
                ApplicationComponent component5 = ((ActivityComponent) dailyBonusComponent).contextModule;

                baseActivity5.preferencesContainer = component5.preferencesContainerProvider.get();
                baseActivity5.interstitialInteractor = component5.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup5 = component5.trackerGroupProvider.get();
                return;

            case 6:
                if (injected)
                    return;

                injected = true;

                // Branch 6 serves the closed deal screen and, like branches 7, 8, 10, 12 to 15,
                // 18, 21 and 23, reads nothing beyond the two common providers.
                ClosedDealComponent closedDealComponent = (ClosedDealComponent) generatedComponent();
                BaseActivity baseActivity6 = (ClosedDealActivity) this;
                ApplicationComponent component6 = ((ActivityComponent) closedDealComponent).contextModule;

                baseActivity6.preferencesContainer = component6.preferencesContainerProvider.get();
                baseActivity6.interstitialInteractor = component6.interstitialPresenterProvider.get();
                return;

            case 7:
                if (injected)
                    return;

                injected = true;

                // Branch 7 serves the FAQ screen; the two common fields only.
                FaqComponent faqComponent = (FaqComponent) generatedComponent();
                BaseActivity baseActivity7 = (FaqActivity) this;
                ApplicationComponent component7 = ((ActivityComponent) faqComponent).contextModule;

                baseActivity7.preferencesContainer = component7.preferencesContainerProvider.get();
                baseActivity7.interstitialInteractor = component7.interstitialPresenterProvider.get();
                return;

            case 8:
                if (injected)
                    return;

                injected = true;

                // Branch 8 serves the language screen; the two common fields only.
                LanguageComponent languageComponent = (LanguageComponent) generatedComponent();
                BaseActivity baseActivity8 = (LanguageActivity) this;
                ApplicationComponent component8 = ((ActivityComponent) languageComponent).contextModule;

                baseActivity8.preferencesContainer = component8.preferencesContainerProvider.get();
                baseActivity8.interstitialInteractor = component8.interstitialPresenterProvider.get();
                return;

            case 9:
                if (injected)
                    return;

                injected = true;

                // Branch 9 serves the language settings screen and sets only the two common
                // fields.
                LanguageSettingsComponent languageSettingsComponent = (LanguageSettingsComponent) generatedComponent();
                BaseActivity baseActivity9 = (LanguageSettingsActivity) this;
                ApplicationComponent component9 = ((ActivityComponent) languageSettingsComponent).contextModule;

                baseActivity9.preferencesContainer = component9.preferencesContainerProvider.get();
                baseActivity9.interstitialInteractor = component9.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup9 = component9.trackerGroupProvider.get();
                return;

            case 10:
                if (injected)
                    return;

                injected = true;

                // Branch 10 serves the SelvaFenLegendActivity screen; the two common fields only.
                SelvaFenLegendComponent selvaFenLegendComponent = (SelvaFenLegendComponent) generatedComponent();
                BaseActivity baseActivity10 = (SelvaFenLegendActivity) this;
                ApplicationComponent component10 = ((ActivityComponent) selvaFenLegendComponent).contextModule;

                baseActivity10.preferencesContainer = component10.preferencesContainerProvider.get();
                baseActivity10.interstitialInteractor = component10.interstitialPresenterProvider.get();
                return;

            case 11:
                if (injected)
                    return;

                injected = true;

                // Branch 11 serves SelvaFenActivity: the two common fields plus rewardedProvider,
                // so the concrete type is kept.
                SelvaFenComponent selvaFenComponent = (SelvaFenComponent) generatedComponent();
                SelvaFenActivity baseActivity11 = (SelvaFenActivity) this;
                ApplicationComponent component11 = ((ActivityComponent) selvaFenComponent).contextModule;

                baseActivity11.preferencesContainer = component11.preferencesContainerProvider.get();
                baseActivity11.interstitialInteractor = component11.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup11 = component11.trackerGroupProvider.get();
                baseActivity11.rewardedProvider = component11.rewardedAdProviderProvider.get();
                return;

            case 12:
                if (injected)
                    return;

                injected = true;

                // Branch 12 serves the main screen; the two common fields only.
                MainComponent mainComponent = (MainComponent) generatedComponent();
                BaseActivity baseActivity12 = (MainActivity) this;
                ApplicationComponent component12 = ((ActivityComponent) mainComponent).contextModule;

                baseActivity12.preferencesContainer = component12.preferencesContainerProvider.get();
                baseActivity12.interstitialInteractor = component12.interstitialPresenterProvider.get();
                return;

            case 13:
                if (injected)
                    return;

                injected = true;

                // Branch 13 serves the notifications screen; the two common fields only.
                NotificationsComponent notificationsComponent = (NotificationsComponent) generatedComponent();
                BaseActivity baseActivity13 = (NotificationsActivity) this;
                ApplicationComponent component13 = ((ActivityComponent) notificationsComponent).contextModule;

                baseActivity13.preferencesContainer = component13.preferencesContainerProvider.get();
                baseActivity13.interstitialInteractor = component13.interstitialPresenterProvider.get();
                return;

            case 14:
                if (injected)
                    return;

                injected = true;

                // Branch 14 serves the onboarding screen; the two common fields only.
                OnboardingComponent onboardingComponent = (OnboardingComponent) generatedComponent();
                BaseActivity baseActivity14 = (OnboardingActivity) this;
                ApplicationComponent component14 = ((ActivityComponent) onboardingComponent).contextModule;

                baseActivity14.preferencesContainer = component14.preferencesContainerProvider.get();
                baseActivity14.interstitialInteractor = component14.interstitialPresenterProvider.get();
                return;

            case 15:
                if (injected)
                    return;

                injected = true;

                // Branch 15 serves the restore password screen; the two common fields only.
                RestorePasswordComponent restorePasswordComponent = (RestorePasswordComponent) generatedComponent();
                BaseActivity baseActivity15 = (RestorePasswordActivity) this;
                ApplicationComponent component15 = ((ActivityComponent) restorePasswordComponent).contextModule;

                baseActivity15.preferencesContainer = component15.preferencesContainerProvider.get();
                baseActivity15.interstitialInteractor = component15.interstitialPresenterProvider.get();
                return;

            case 16:
                if (injected)
                    return;

                injected = true;

                // Branch 16 serves the preferences screen: the two common fields plus
                // analyticsInteractor.
                PreferencesComponent preferencesComponent = (PreferencesComponent) generatedComponent();
                PreferencesActivity baseActivity16 = (PreferencesActivity) this;
                ApplicationComponent component16 = ((ActivityComponent) preferencesComponent).contextModule;

                baseActivity16.preferencesContainer = component16.preferencesContainerProvider.get();
                baseActivity16.interstitialInteractor = component16.interstitialPresenterProvider.get();
                baseActivity16.analyticsInteractor = component16.trackerGroupProvider.get();
                return;

            case 17:
                if (injected)
                    return;

                injected = true;

                // Branch 17 serves the other-profile screen: the two common fields plus
                // analyticsInteractor.
                OtherProfileComponent otherProfileComponent = (OtherProfileComponent) generatedComponent();
                OtherProfileActivity baseActivity17 = (OtherProfileActivity) this;
                ApplicationComponent component17 = ((ActivityComponent) otherProfileComponent).contextModule;

                baseActivity17.preferencesContainer = component17.preferencesContainerProvider.get();
                baseActivity17.interstitialInteractor = component17.interstitialPresenterProvider.get();
                baseActivity17.analyticsInteractor = component17.trackerGroupProvider.get();
                return;

            case 18:
                if (injected)
                    return;

                injected = true;

                // Branch 18 serves the rating screen; the two common fields only.
                RatingComponent ratingComponent = (RatingComponent) generatedComponent();
                BaseActivity baseActivity18 = (RatingActivity) this;
                ApplicationComponent component18 = ((ActivityComponent) ratingComponent).contextModule;

                baseActivity18.preferencesContainer = component18.preferencesContainerProvider.get();
                baseActivity18.interstitialInteractor = component18.interstitialPresenterProvider.get();
                return;

            case 19:
                if (injected)
                    return;

                injected = true;

                // Branch 19 serves the shop screen: the two common fields plus
                // analyticsInteractor.
                ShopComponent shopComponent = (ShopComponent) generatedComponent();
                ShopActivity baseActivity19 = (ShopActivity) this;
                ApplicationComponent component19 = ((ActivityComponent) shopComponent).contextModule;

                baseActivity19.preferencesContainer = component19.preferencesContainerProvider.get();
                baseActivity19.interstitialInteractor = component19.interstitialPresenterProvider.get();
                baseActivity19.analyticsInteractor = component19.trackerGroupProvider.get();
                return;

            case 20:
                if (injected)
                    return;

                injected = true;

                // Branch 20 serves PrineMexActivity: the two common fields plus
                // analyticsInteractor.
                PrineMexComponent prineMexComponent = (PrineMexComponent) generatedComponent();
                PrineMexActivity baseActivity20 = (PrineMexActivity) this;
                ApplicationComponent component20 = ((ActivityComponent) prineMexComponent).contextModule;

                baseActivity20.preferencesContainer = component20.preferencesContainerProvider.get();
                baseActivity20.interstitialInteractor = component20.interstitialPresenterProvider.get();
                baseActivity20.analyticsInteractor = component20.trackerGroupProvider.get();
                return;

            case 21:
                if (injected)
                    return;

                injected = true;

                // Branch 21 serves TourneyProTradingActivity and sets only the two common fields.
                TourneyProTradingComponent tourneyProTradingComponent = (TourneyProTradingComponent) generatedComponent();
                BaseActivity baseActivity21 = (TourneyProTradingActivity) this;
                ApplicationComponent component21 = ((ActivityComponent) tourneyProTradingComponent).contextModule;

                baseActivity21.preferencesContainer = component21.preferencesContainerProvider.get();
                baseActivity21.interstitialInteractor = component21.interstitialPresenterProvider.get();
                return;

            case 22:
                if (injected)
                    return;

                injected = true;

                // Branch 22 serves ElveRaDetailsActivity: the two common fields plus
                // rewardedProvider.
                ElveRaDetailsComponent elveRaDetailsComponent = (ElveRaDetailsComponent) generatedComponent();
                ElveRaDetailsActivity baseActivity22 = (ElveRaDetailsActivity) this;
                ApplicationComponent component22 = ((ActivityComponent) elveRaDetailsComponent).contextModule;

                baseActivity22.preferencesContainer = component22.preferencesContainerProvider.get();
                baseActivity22.interstitialInteractor = component22.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup22 = component22.trackerGroupProvider.get();
                baseActivity22.rewardedProvider = component22.rewardedAdProviderProvider.get();
                return;

            case 23:
                if (injected)
                    return;

                injected = true;

                // Branch 23 serves ProTradingActivity and sets only the two common fields.
                ProTradingComponent proTradingComponent = (ProTradingComponent) generatedComponent();
                BaseActivity baseActivity23 = (ProTradingActivity) this;
                ApplicationComponent component23 = ((ActivityComponent) proTradingComponent).contextModule;

                baseActivity23.preferencesContainer = component23.preferencesContainerProvider.get();
                baseActivity23.interstitialInteractor = component23.interstitialPresenterProvider.get();
                return;

            // Index 24 and every unmatched index land here. A SymbolDetailsActivity subclass
            // therefore works with any value outside 0 to 23, while any other subclass passing
            // such a value fails at the cast of this below.
            case 24:
            default:
                if (injected)
                    return;

                injected = true;

                // Sets the two common fields plus rewardedProvider. As the last statement of the
                // switch, this branch needs no return to end the method.
                SymbolDetailsComponent symbolDetailsComponent = (SymbolDetailsComponent) generatedComponent();
                SymbolDetailsActivity baseActivity24 = (SymbolDetailsActivity) this;
                ApplicationComponent component24 = ((ActivityComponent) symbolDetailsComponent).contextModule;

                baseActivity24.preferencesContainer = component24.preferencesContainerProvider.get();
                baseActivity24.interstitialInteractor = component24.interstitialPresenterProvider.get();
                TrackerGroup trackerGroup24 = component24.trackerGroupProvider.get();
                baseActivity24.rewardedProvider = component24.rewardedAdProviderProvider.get();
        }
    }
}
