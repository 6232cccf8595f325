/*
 * Gives one fragment graph four references: the application, retained and activity components plus
 * the fragment. Fragment injectors read application providers from it. Its only other role is
 * forwarding view-model factory requests to the host activity's component. The nested Builder
 * comes from the activity component with the first three references fixed, so Hilt supplies only
 * the fragment before build.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import app.deal.dialog.FragmentEntryPoint;
import app.hilt.FragmentInjector;
import app.orderedit.ModelMapper;
import app.tourney.EditTourneyOrderInjector;
import app.tourney2.GeneratedFragmentComponent;

/**
 * Graph of one fragment instance, built by Hilt's FragmentComponentManager through the host
 * activity's component. The fragments' injectors cast it to their entry-point interface and read
 * the application providers from it; view models come from the activity's factory.
 */
public final class FragmentComponent implements dagger.hilt.android.components.FragmentComponent, dialogcomponents.InformationDialogFragmentComponent, dialogcomponents.OrderSentDialogFragmentComponent, dialogcomponents.TradeDetailsDialogFragmentComponent, lowbalancecomponents.LowBalanceDialogFragmentComponent, homeinjection.FragmentComponent, portfolio.PortfolioFragmentInjector, notificationdialoginjection.NotificationComponent, academycomponents.FragmentNavigationAcademyComponent, navigationprofilecomponent.NavigationProfileComponent, tourneynavigationentry.TourneyEntryPoint, achievementdi.NewAchievementComponent, tierdialog.TraderTierUpdatedDialogFragmentInjector, stakingcollect.StakingDepositCollectComponent, stakinginvest.StakingPoolInvestComponent, stakingpools.StakingPoolsComponent, stakingportfolio.StakingPortfolioComponent, stakingrating.StakingRatingFragmentInjector, spincomponent.SpinHelpComponent, spincomponent.SpinPrizeDescriptionComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, FragmentInjector, GeneratedFragmentComponent, EditTourneyOrderInjector, FragmentEntryPoint, ModelMapper {
    /**
     * Source of the providers fragment injectors read; also held under singletonComponent.
     */
    public final ApplicationComponent applicationComponent;
    /**
     * The application component again, under the name some fragment injectors read it by.
     */
    public final ApplicationComponent singletonComponent;
    /**
     * Reached only through the builder chain, so it is the retained component of the host
     * activity.
     */
    public final ActivityRetainedComponent activityRetainedComponent;
    /**
     * Host activity's graph; the view-model factory is requested from it.
     */
    public final ActivityComponent activityComponent;
    public final Fragment fragment;

    /**
     * Called from Builder.build, which has already checked that the fragment was set.
     */
    public FragmentComponent(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.applicationComponent = applicationComponent;
        // Same reference as applicationComponent, so both names always reach one component.
        this.singletonComponent = applicationComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call builds a new factory through the activity, so fragment and activity view
        // models share one key map and builder setup.
        return this.activityComponent.getHiltInternalFactoryFactory();
    }

    /**
     * Created by ActivityComponent.fragmentComponentBuilder, one builder per request.
     */
    public static final class Builder implements FragmentComponentBuilder {
        public final ApplicationComponent applicationComponent;
        public final ActivityRetainedComponent activityRetainedComponent;
        public final ActivityComponent activityComponent;
        public Fragment fragment;

        public Builder(ApplicationComponent applicationComponent, ActivityRetainedComponent activityRetainedComponent, ActivityComponent activityComponent) {
            this.applicationComponent = applicationComponent;
            this.activityRetainedComponent = activityRetainedComponent;
            this.activityComponent = activityComponent;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            // A null fragment fails here at once.
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Throws if fragment was never called before build.
            Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
            return new FragmentComponent(this.applicationComponent, this.activityRetainedComponent, this.activityComponent, this.fragment);
        }
    }
}
