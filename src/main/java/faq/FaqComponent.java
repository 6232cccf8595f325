package faq;

/**
 * Entry point through which FaqActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface FaqComponent {
}
