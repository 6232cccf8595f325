/*
 * Coroutine body that receives a list of shop products and writes it into the StateHolder's
 * RealmStore. create stores the argument in L$0 on a fresh instance, and invoke calls create and
 * then runs invokeSuspend straight away. The body has no suspension points: it rejects a null
 * list, then hands the list to the store together with a function that maps it through
 * shopProductsEntity.
 */
package app.referral;

import static app.cfd.wrappers.RealmEntityMappersKt.shopProductsEntity;

import app.cfd.wrappers.RealmStore;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.internal.Intrinsics;

public final class ListLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final StateHolder this$0;

    public ListLoadContinuation(StateHolder stateHolder, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = stateHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        ListLoadContinuation listLoadContinuation = new ListLoadContinuation(this.this$0, continuation2);
        // The value is kept untyped here and is cast to List only when the body runs.
        listLoadContinuation.L$0 = obj;
        return listLoadContinuation;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-list argument fails this cast with a ClassCastException before anything is stored.
        return ((ListLoadContinuation) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = (List) this.L$0;
        RealmStore realmStore = this.this$0.cache;
        realmStore.getClass();
        // A null list stops here with an exception, so the store never receives null.
        Intrinsics.checkNotNullParameter(list, "list");
        // The mapping function receives the same store and the list, so shopProductsEntity builds
        // the entity from the store's side.
        realmStore.write(products -> shopProductsEntity(realmStore, (List) products), list);
        return Unit.INSTANCE;
    }
}
