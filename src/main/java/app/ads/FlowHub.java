package app.ads;

import app.cfd.wrappers.RealmStore;

import app.chart2.ScreenBundle;

import state.ChartState;

import app.coroutine.RemoteRepository;

import app.model2.RatingValue;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx3.RxMaybeKt;

public final class FlowHub {

    public final RemoteRepository userSession;
    public final RealmStore eventBus;
    public final ScreenBundle store;
    public final CompositeDisposable dispatcher;
    public final ChartState priceFlow;
    public final ChartState bidFlow;

    public FlowHub(RemoteRepository userSession, RealmStore eventBus, ScreenBundle store) {
        this.userSession = userSession;
        this.eventBus = eventBus;
        this.store = store;
        this.dispatcher = new CompositeDisposable();
        // The flows are built last because their lambdas read fields such as eventBus through
        // this. FlowCallback 0 goes with the price flow and 1 with the bid flow; keep them paired.
        this.priceFlow = new ChartState(
                new PriceCollector(this, null),
                new PriceHandler(this, null),
                new FlowCallback(this, 0)
        );
        this.bidFlow = new ChartState(
                new BidCollector(this, null),
                new BidHandler(this, null),
                new FlowCallback(this, 1)
        );
        this.userInfo = new CachedSource(this.priceFlow.f(RxMaybeKt.rxMaybe(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> this.userSession.getProfile(continuation)).toObservable()));
        this.rewardInfo = new CachedSource(this.bidFlow.f(RxMaybeKt.rxMaybe(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> this.userSession.getRatingScore(false, continuation))
                .map(rating -> new RatingValue((Integer) rating)).toObservable()));
    }

    /**
     * The signed-in user's profile (a Profile): the stored one first, then the server's, each
     * stored as it arrives.
     */
    public final CachedSource userInfo;

    /** The user's rating (a RatingValue), the stored one first, then the server's. */
    public final CachedSource rewardInfo;

    /** The handles of the connected sources; clearing it stops them. */
    public final CompositeDisposable getDisposables() {
        return this.dispatcher;
    }

}
