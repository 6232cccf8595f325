package stakingpage

/**
 * The page the staking screen opens on (StakingActivity's EXTRA_ACTIVE_PAGE): one of its tabs.
 */
typealias StakingPage = staking.StakingTab
