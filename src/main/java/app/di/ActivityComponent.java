/*
 * Gives one activity graph three references: the application component, the retained component and
 * the activity. Fragment builders get all three plus this component; view-model builders get only
 * the application and retained components. The inject methods read each value through an
 * application-component provider at the moment they are called. The saved-state holder comes from
 * the retained component, so every activity component built for one retained component shares the
 * same holder. The nested Builder requires an activity before build.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import java.util.Map;

import app.auction.AuctionComponent;
import app.balance.BalanceComponent;
import app.base.BaseActivityInjector;
import staking.StakingActivityInjector;
import stakingprotect.StakingDepositProtectActivityInjector;
import tiers.TraderTiersActivityInjector;
import slotslegend.SlotsLegendComponent;
import slots.SlotsComponent;
import com.soldetra.cryptotradingacademy.android.BaseActivity;
import com.soldetra.cryptotradingacademy.android.BaseActivity_GeneratedInjector;
import com.soldetra.cryptotradingacademy.feature.splash.SplashActivity;
import com.soldetra.cryptotradingacademy.feature.splash.SplashActivity_GeneratedInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.challenge.ui.ChallengesListComponent;
import app.dailybonus.DailyBonusVideoComponent;
import app.dailybonus2.DailyBonusComponent;
import app.language.LanguageComponent;
import app.messaging.MainComponent;
import app.password.actions.RestorePasswordComponent;
import app.preferences.PreferencesComponent;
import app.rating.RatingComponent;
import app.selvafen.SelvaFenComponent;
import app.shop.ShopComponent;
import app.ui.click.ProTradingComponent;
import closeddeal.ClosedDealComponent;
import elvera.ElveRaDetailsComponent;
import faq.FaqComponent;
import injection.ArticleDetailsComponent;
import languagesettings.LanguageSettingsComponent;
import notifications.NotificationsComponent;
import onboarding.OnboardingComponent;
import otherprofile.OtherProfileComponent;
import prinemex.PrineMexComponent;
import prinemex.TourneyProTradingComponent;
import spinlegend.SelvaFenLegendComponent;
import symbol.details.SymbolDetailsComponent;

/**
 * Graph of one activity instance, built by Hilt's ActivityComponentManager through the retained
 * component. The activities' injectors cast it to their entry-point interface and read the
 * application providers from it; it also gives Hilt the view-model factory and builds the fragment
 * components.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent, ArticleDetailsComponent, AuctionComponent, BalanceComponent, DailyBonusVideoComponent, ChallengesListComponent, DailyBonusComponent, ClosedDealComponent, FaqComponent, LanguageComponent, LanguageSettingsComponent, SelvaFenLegendComponent, SelvaFenComponent, MainComponent, NotificationsComponent, OnboardingComponent, RestorePasswordComponent, PreferencesComponent, OtherProfileComponent, RatingComponent, ShopComponent, PrineMexComponent, TourneyProTradingComponent, ElveRaDetailsComponent, ProTradingComponent, SymbolDetailsComponent, BaseActivityInjector, BaseActivity_GeneratedInjector, SplashActivity_GeneratedInjector, StakingActivityInjector, StakingDepositProtectActivityInjector, TraderTiersActivityInjector, SlotsLegendComponent, SlotsComponent, luckyspinlegend.SelvaFenLegendComponent, selvafen.SelvaFenComponent {
    /**
     * Source of every provider the inject methods read, and handed on to the view-model and
     * fragment builders.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * The application component again, under the name injection/BaseInjectorActivity reads it by.
     */
    public final ApplicationComponent contextModule;
    /**
     * Shared by every activity component its activityComponentBuilder creates, and the owner of
     * the saved-state holder.
     */
    public final ActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;

    /**
     * Called from Builder.build with references that builder holds; all three must be non-null,
     * and the activity is checked there.
     */
    public ActivityComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, Activity activity) {
        this.applicationComponent = applicationComponent;
        // Same reference as applicationComponent, so both names always reach one component.
        this.contextModule = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    /**
     * Delegates to ViewModelComponent's static map, which tells Hilt's factory which view-model
     * classes it may build.
     */
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return ViewModelComponent.viewModelKeys();
    }

    /**
     * Each call returns a new builder with no reference to this activity component, so view-model
     * graphs hold nothing tied to one activity instance.
     */
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponent.Builder(this.applicationComponent, this.activityRetainedComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the key map and a fresh view-model builder into Hilt's factory;
        // FragmentComponent forwards here, so fragments use this same configuration.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Passes this component so a fragment graph can reach the activity's view-model factory
        // through it.
        return new FragmentComponent.Builder(this.applicationComponent, this.activityRetainedComponent, this);
    }

    /**
     * The activity's saved-state holder (kept by the retained component): the screens' injectors
     * store it in BaseActivity.sessionHolder.
     */
    public SavedStateHandleHolder sessionHolder() {
        // The retained component outlives recreation, so a recreated activity gets back the same
        // holder object.
        return this.activityRetainedComponent.savedStateHandleHolder;
    }

    @Override
    public void injectBaseActivity(BaseActivity instance) {
        // Each of these four assignments reads its value at call time, so the activity must be
        // injected before these fields are used.
        instance.interstitialInteractor = this.applicationComponent.interstitialProvider.get();
        instance.analyticsInteractor = this.applicationComponent.trackerGroup.get();
        // Fetched through sessionHolder(), the same holder the retained component keeps.
        instance.sessionHolder = sessionHolder();
        instance.sessionManager = this.applicationComponent.sessionManagerProvider.get();
    }

    @Override
    public void injectSplashActivity(SplashActivity instance) {
        // Only these two fields are filled for the splash screen.
        instance.preferencesContainer = this.applicationComponent.preferencesContainer.get();
        instance.localNotificationsInteractor = this.applicationComponent.localizationManager.get();
    }

    /**
     * Made by ActivityRetainedComponent.activityComponentBuilder with the application and retained
     * components fixed; Hilt supplies only the activity.
     */
    public static final class Builder implements ActivityComponentBuilder {
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public Activity activity;

        public Builder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
        }

        @Override
        public Builder activity(Activity activity) {
            // A null activity fails here at once, not later in build.
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws if activity was never called, so no component is built without an activity.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponent(this.applicationComponent, this.activityRetainedComponent, this.activity);
        }
    }
}
