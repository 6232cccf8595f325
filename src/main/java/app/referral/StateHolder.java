package app.referral;

import app.cfd.wrappers.RealmStore;
import app.chart2.ScreenBundle;
import app.coroutine.RemoteRepository;

import chart.ChartState;

import values.ValueHolder;

/**
 * Holds two ChartState pipelines, count and list. Each is built from a cache writer, a remote
 * fetch and an EntityMapper.
 */
public final class StateHolder {
    public final ChartState countState;
    public final RealmStore cache;
    public final ChartState listState;
    public final ScreenBundle queue;
    public final RemoteRepository repository;
    public final ValueHolder store;

    public StateHolder(RemoteRepository remoteRepository, RealmStore realmStore, ScreenBundle screenBundle) {
        this.repository = remoteRepository;
        this.cache = realmStore;
        this.queue = screenBundle;
        this.store = new ValueHolder(0);
        // These blocks capture this before the constructor ends, so repository and cache must be
        // assigned first.
        this.countState = new ChartState(new CountLoadContinuation(this, null), new FetchTournamentWinsEntity(this, null), new EntityMapper(this, 1));
        this.listState = new ChartState(new ListLoadContinuation(this, null), new FetchShopProductsEntity(this, null), new EntityMapper(this, 0));
    }
}
