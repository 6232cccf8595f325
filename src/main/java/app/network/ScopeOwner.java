package app.network;

import app.ads.interstitial.CoroutineErrorHandler;

import app.coroutine.RemoteRepository;

import dispatch.CoroutineContexts;

import helpers.ComparisonUtils;

import scopes.ManagedScope;

public final class ScopeOwner {
    public final RemoteRepository dataSource;
    public final ManagedScope scope;

    public ScopeOwner(RemoteRepository dataSource) {
        this.dataSource = dataSource;
        // Each instance gets its own scope; the handler in its context receives uncaught coroutine
        // failures.
        this.scope = ComparisonUtils.createScope(CoroutineContexts.baseContext.plus(new CoroutineErrorHandler(6)));
    }
}
