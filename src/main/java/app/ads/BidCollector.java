/*
 * Coroutine body that takes a RatingValue and writes it through the owning FlowHub's RealmStore,
 * using a ModelToEntityMapper built on that same store with the argument 3. create makes a fresh
 * instance that carries the owner and the incoming value, and invoke runs that new instance's
 * invokeSuspend. The write finishes with no suspension point before Unit is returned.
 */
package app.ads;

import kotlin.ResultKt;

import app.cfd.wrappers.ModelToEntityMapper;
import app.cfd.wrappers.RealmStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.model2.RatingValue;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class BidCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final FlowHub owner;

    public BidCollector(FlowHub owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        BidCollector collector = new BidCollector(this.owner, completion);
        collector.value = value;
        return collector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        return ((BidCollector)this.create((RatingValue)first, (Continuation)second)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed result passed in is rethrown here, before anything is written.
        ResultKt.throwOnFailure(object);
        RatingValue update = (RatingValue)this.value;
        RealmStore eventBus = this.owner.eventBus;
        ModelToEntityMapper unmapToEntity = new ModelToEntityMapper(eventBus, 3);
        eventBus.write(unmapToEntity, update);
        return Unit.INSTANCE;
    }
}
