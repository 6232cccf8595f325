package stakingcollect

/**
 * The page a staking collect dialog belongs to: when the dialog closes it plays the page's collect
 * animation, or, closed without collecting, hides it (StakingDepositCollectDialogFragment.onDismiss).
 */
interface StakingDepositCollectCallback
