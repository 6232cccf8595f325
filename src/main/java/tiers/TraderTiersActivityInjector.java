package tiers;

/**
 * Entry point through which TraderTiersActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface TraderTiersActivityInjector {
}
