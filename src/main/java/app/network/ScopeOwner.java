/*
 * Keeps a remote data source alongside a coroutine scope. Work in that scope runs on the IO
 * dispatcher, with a CoroutineErrorHandler added to the scope's context.
 */
package app.network;

import app.ads.interstitial.CoroutineErrorHandler;

import app.coroutine.RemoteRepository;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlinx.coroutines.CoroutineScope;

public final class ScopeOwner {
    public final RemoteRepository dataSource;
    public final CoroutineScope scope;

    public ScopeOwner(RemoteRepository dataSource) {
        this.dataSource = dataSource;
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(new CoroutineErrorHandler(6)));
    }
}
