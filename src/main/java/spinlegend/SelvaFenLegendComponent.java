package spinlegend;

/**
 * Entry point through which SelvaFenLegendActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface SelvaFenLegendComponent {
}
