package elvera;

/**
 * Entry point through which ElveRaDetailsActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface ElveRaDetailsComponent {
}
