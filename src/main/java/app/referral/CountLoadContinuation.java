/*
 * Coroutine body that receives an int count and writes it into the StateHolder's RealmStore
 * through TournamentWinsMapper. create makes a fresh instance holding the argument, and invoke
 * calls create and then immediately runs invokeSuspend on the new instance. The body has no
 * suspension points, so it finishes in one step and returns Unit.
 */
package app.referral;

import app.cfd.wrappers.RealmStore;
import app.cfd.wrappers.TournamentWinsMapper;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CountLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; the instance StateHolder builds directly still holds 0 until create
     * copies a value in.
     */
    public int I$0;
    public final StateHolder this$0;

    public CountLoadContinuation(StateHolder stateHolder, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        CountLoadContinuation countLoadContinuation = new CountLoadContinuation(this.this$0, continuation2);
        // Any Number is accepted and narrowed, so Long 7 becomes 7 and 7.9 becomes 7.
        countLoadContinuation.I$0 = ((Number) obj).intValue();
        return countLoadContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation2 = (Continuation) obj2;
        return ((CountLoadContinuation) create(Integer.valueOf(intValue), continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine is resumed with a failed result, that exception is rethrown here and
        // nothing is written.
        ResultKt.throwOnFailure(obj);
        int i = this.I$0;
        RealmStore realmStore = this.this$0.cache;
        realmStore.getClass();
        realmStore.write(TournamentWinsMapper.INSTANCE, Integer.valueOf(i));
        return Unit.INSTANCE;
    }
}
