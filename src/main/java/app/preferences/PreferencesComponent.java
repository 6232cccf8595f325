package app.preferences;

/**
 * Entry point through which PreferencesActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface PreferencesComponent {
}
