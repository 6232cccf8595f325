package slots;

/**
 * Entry point through which SlotsActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface SlotsComponent {
}
