package luckyspinlegend;

/**
 * Entry point through which SelvaFenLegendActivity (feature/spin/lucky) is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface SelvaFenLegendComponent {
}
