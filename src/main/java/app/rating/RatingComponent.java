package app.rating;

/**
 * Entry point through which RatingActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface RatingComponent {
}
