package languagesettings;

/**
 * Entry point through which LanguageSettingsActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface LanguageSettingsComponent {
}
