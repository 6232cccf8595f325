package onboarding;

/**
 * Entry point through which OnboardingActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface OnboardingComponent {
}
