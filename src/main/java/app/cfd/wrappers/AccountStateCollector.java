/*
 * Coroutine step that takes one emitted AccountState and writes it into the wrapper's RealmStore
 * through a ModelToEntityMapper. The instance built with a null continuation in
 * CfdRepositoryWrapper serves as a template: create makes a new instance bound to each value, and
 * invoke runs that instance straight through invokeSuspend.
 */
package app.cfd.wrappers;

import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class AccountStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object accountState;
    public final CfdRepositoryWrapper wrapper;

    public AccountStateCollector(CfdRepositoryWrapper cfdRepositoryWrapper, Continuation continuation) {
        super(2, continuation);
        this.wrapper = cfdRepositoryWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AccountStateCollector accountStateCollector = new AccountStateCollector(this.wrapper, continuation);
        accountStateCollector.accountState = obj;
        return accountStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountState accountState2 = (AccountState) obj;
        // invokeSuspend here awaits nothing and returns Unit, so its result is dropped and Unit is
        // returned directly.
        AccountStateCollector accountStateCollector = (AccountStateCollector) create(accountState2, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        accountStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any write takes place.
        ResultKt.throwOnFailure(obj);
        AccountState accountState2 = (AccountState) this.accountState;
        RealmStore realmStore = this.wrapper.fragment;
        // getClass throws NullPointerException if the wrapper has no store.
        realmStore.getClass();
        Intrinsics.checkNotNullParameter(accountState2, "accountState");
        realmStore.write(new ModelToEntityMapper(realmStore, 0), accountState2);
        return Unit.INSTANCE;
    }
}
