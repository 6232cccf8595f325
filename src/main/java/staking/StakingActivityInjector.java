package staking;

/**
 * Entry point through which StakingActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface StakingActivityInjector {
}
