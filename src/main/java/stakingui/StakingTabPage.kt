package stakingui

import stakingcollect.StakingDepositCollectCallback

/**
 * A tab page of the staking screen that opens the collect dialog, which reports back to it.
 */
interface StakingTabPage : StakingDepositCollectCallback
