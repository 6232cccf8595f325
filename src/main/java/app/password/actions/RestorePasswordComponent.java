package app.password.actions;

/**
 * Entry point through which RestorePasswordActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface RestorePasswordComponent {
}
