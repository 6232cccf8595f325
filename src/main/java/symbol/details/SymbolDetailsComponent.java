package symbol.details;

/**
 * Entry point through which SymbolDetailsActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface SymbolDetailsComponent {
}
