package app.language;

/**
 * Entry point through which LanguageActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface LanguageComponent {
}
