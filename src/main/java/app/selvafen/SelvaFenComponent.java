package app.selvafen;

/**
 * Entry point through which SelvaFenActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface SelvaFenComponent {
}
