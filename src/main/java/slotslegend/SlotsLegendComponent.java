package slotslegend;

/**
 * Entry point through which SlotsLegendActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface SlotsLegendComponent {
}
