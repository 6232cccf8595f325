/*
 * Builds two ChartState objects over one RealmStore, one for the tournament-win count and one for
 * the shop product list. Each receives a continuation that writes new values into the cache, a
 * lambda that fetches the entity, and a mapper that turns the cached entity into output through
 * EntityMapper. Those continuations and lambdas read fields of this holder, so the fields are
 * assigned before the states are built.
 */
package app.referral;

import app.cfd.wrappers.RealmStore;
import app.chart2.ScreenBundle;
import app.coroutine.RemoteRepository;

import state.ChartState;

import values.ValueHolder;

import com.soldetra.cryptotradingacademy.feature.local.models.ShopProductsEntity;
import com.soldetra.cryptotradingacademy.feature.local.models.TournamentWinsEntity;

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
        // Starts holding 0.
        this.store = new ValueHolder(0);
        // Built after cache is assigned, because the writer continuation reads this.cache when it
        // runs.
        this.countState = new ChartState(new CountLoadContinuation(this, null), continuation -> new FetchTournamentWinsEntity(this).fetch(), entity -> new EntityMapper(this).invoke((TournamentWinsEntity) entity));
        this.listState = new ChartState(new ListLoadContinuation(this, null), continuation -> new FetchShopProductsEntity(this).fetch(), entity -> new EntityMapper(this).invoke((ShopProductsEntity) entity));
    }
}
