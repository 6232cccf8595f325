/*
 * Suspend function of no arguments for FlowHub: invoke builds a fresh instance on the caller's
 * continuation through create and runs its body at once. The body queries every UserRatingEntity
 * in the Realm behind owner's store.
 */
package app.ads;

import com.soldetra.cryptotradingacademy.feature.local.models.UserRatingEntity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

/**
 * Coroutine body that reads the stored rating from the owner's store: the first row, or null when
 * nothing is stored yet.
 */
public final class BidHandler extends SuspendLambda implements Function1<Object, Object> {
    public final FlowHub owner;

    public BidHandler(FlowHub owner, Continuation completion) {
        super(1, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Continuation completion) {
        // Copies only owner; the body holds no other state.
        return new BidHandler(this.owner, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((BidHandler) this.create((Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows a failure passed in on resume before the store is touched.
        ResultKt.throwOnFailure(object);
        // TRUEPREDICATE matches every row, so find() returns all stored ratings, and with several
        // stored the first in the result wins.
        List<UserRatingEntity> stored = this.owner.eventBus.getRealm()
                .query(JvmClassMappingKt.getKotlinClass(UserRatingEntity.class), "TRUEPREDICATE", new Object[0]).find();
        return stored.isEmpty() ? null : stored.get(0);
    }
}
