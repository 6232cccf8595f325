package prinemex;

/**
 * Entry point through which PrineMexActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface PrineMexComponent {
}
