package stakingcollect;

/**
 * Entry point through which StakingDepositCollectDialogFragment is injected: the fragment component (app.di.FragmentComponent)
 * implements it, and Hilt_StakingDepositCollectDialogFragment casts its component to it.
 */
public interface StakingDepositCollectComponent {
}
