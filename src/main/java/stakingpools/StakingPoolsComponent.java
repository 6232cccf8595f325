package stakingpools;

/**
 * Entry point through which StakingPoolsFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_StakingPoolsFragment casts its component to it.
 */
public interface StakingPoolsComponent {
}
