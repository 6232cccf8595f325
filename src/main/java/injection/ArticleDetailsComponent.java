package injection;

/**
 * Entry point through which ArticleDetailsActivity is injected: the activity component (app.di.ActivityComponent)
 * implements it, and injection/BaseInjectorActivity casts its component to it.
 */
public interface ArticleDetailsComponent {
}
