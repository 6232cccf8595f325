package app.ads;

import app.cfd.wrappers.RealmStore;

import app.chart2.ScreenBundle;

import i.ChartState;

import app.coroutine.RemoteRepository;

public final class FlowHub {

    public final RemoteRepository userSession;
    public final RealmStore eventBus;
    public final ScreenBundle store;
    public final ig.a_2 dispatcher;
    public final ChartState priceFlow;
    public final ChartState bidFlow;

    public FlowHub(RemoteRepository userSession, RealmStore eventBus, ScreenBundle store) {
        this.userSession = userSession;
        this.eventBus = eventBus;
        this.store = store;
        this.dispatcher = new ig.a_2(0);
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
    }

}
