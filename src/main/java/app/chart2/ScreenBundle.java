package app.chart2;

/**
 * Immutable bundle that carries one screen's collaborators together. The constructor stores each
 * as given, with no null checks.
 */
public final class ScreenBundle {
    public final Presenter presenter;
    public final State state;
    public final Router router;
    public final Repository repository;
    public final Listener listener;
    public final Callbacks callbacks;
    public final ChartRepository analytics;

    public ScreenBundle(
            Presenter presenter,
            State state,
            Router router,
            Repository repository,
            Listener listener,
            Callbacks callbacks,
            ChartRepository analytics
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
