package app.ui.click;

/**
 * Entry point through which ProTradingActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface ProTradingComponent {
}
