package stakingrating;

/**
 * Entry point through which StakingRatingFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_StakingRatingFragment casts its component to it.
 */
public interface StakingRatingFragmentInjector {
}
