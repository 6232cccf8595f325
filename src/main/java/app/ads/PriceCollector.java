/*
 * Two-argument suspend function for FlowHub that persists a profile. invoke passes the value to
 * create, which stores it on a new instance. invokeSuspend then writes it through owner's store
 * without suspending.
 */
package app.ads;

import app.cfd.wrappers.ModelToEntityMapper;
import app.cfd.wrappers.RealmStore;
import app.model2.Profile;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes each received profile to the owner's store. create makes a fresh
 * instance per call, so value is never shared between invocations.
 */
public final class PriceCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FlowHub owner;

    public PriceCollector(FlowHub owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PriceCollector collector = new PriceCollector(this.owner, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first is the value to write, second the caller's continuation.
        return ((PriceCollector) this.create(first, (Continuation) second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        // A value that is not a Profile throws ClassCastException here, before any write.
        Profile profile = (Profile) this.value;
        RealmStore eventBus = this.owner.eventBus;
        // The store's write gets the profile together with a mapper of kind 1 built on the same
        // store.
        eventBus.write(new ModelToEntityMapper(eventBus, 1), profile);
        return Unit.INSTANCE;
    }
}
