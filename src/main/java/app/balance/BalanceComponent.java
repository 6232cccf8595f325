package app.balance;

/**
 * Entry point through which BalanceActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface BalanceComponent {
}
