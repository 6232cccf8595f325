package selvafen;

/**
 * Entry point through which SelvaFenActivity (feature/spin/lucky) is injected: the activity component (app.di.ActivityComponent)
 * implements it, and its Hilt base casts its component to it.
 */
public interface SelvaFenComponent {
}
