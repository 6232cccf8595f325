package stakinginvest;

/**
 * Entry point through which StakingPoolInvestDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_StakingPoolInvestDialogFragment casts its component to it.
 */
public interface StakingPoolInvestComponent {
}
