package stakingprotect;

/**
 * Entry point through which StakingDepositProtectActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface StakingDepositProtectActivityInjector {
}
