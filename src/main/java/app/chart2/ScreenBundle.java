/*
 * Groups seven mapper instances into one immutable object; each public final field is assigned
 * once from the constructor argument of the same name, and no argument is checked for null.
 */
package app.chart2;

public final class ScreenBundle {
    public final ProfileMapper presenter;
    public final UserRatingMapper state;
    public final UnreadCountMapper router;
    public final AccountStateMapper repository;
    public final TournamentWinsMapper listener;
    public final ShopProductMapper callbacks;
    public final PerformanceGraphMapper analytics;

    /**
     * Takes the mappers in the same order as the fields are declared.
     */
    public ScreenBundle(
            ProfileMapper presenter,
            UserRatingMapper state,
            UnreadCountMapper router,
            AccountStateMapper repository,
            TournamentWinsMapper listener,
            ShopProductMapper callbacks,
            PerformanceGraphMapper analytics
    ) {
        this.presenter = presenter;
        this.state = state;
        this.router = router;
        this.repository = repository;
        this.listener = listener;
        this.callbacks = callbacks;
        this.analytics = analytics;
    }
}
