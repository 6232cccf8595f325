package closeddeal;

/**
 * Entry point through which ClosedDealActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface ClosedDealComponent {
}
