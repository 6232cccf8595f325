package app.messaging;

/**
 * Entry point through which MainActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface MainComponent {
}
