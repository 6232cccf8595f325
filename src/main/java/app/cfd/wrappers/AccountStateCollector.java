package app.cfd.wrappers;

import com.soldetra.cryptotradingacademy.feature.cfd.models.AccountState;

import app.coroutines.CoroutineContinuation;

import app.coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.ComparisonUtils;

import app.intrinsics.KotlinIntrinsics;

/**
 * Suspend block that writes each emitted account state into the RealmStore held by the wrapper.
 */
public final class AccountStateCollector extends SuspendBlock implements Function2 {
    public Object accountState;
    public final CfdRepositoryWrapper wrapper;

    public AccountStateCollector(CfdRepositoryWrapper cfdRepositoryWrapper, CoroutineContinuation continuation) {
        super(2, continuation);
        this.wrapper = cfdRepositoryWrapper;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        AccountStateCollector accountStateCollector = new AccountStateCollector(this.wrapper, continuation);
        // Each emission gets its own instance, so concurrent values never share the accountState
        // field.
        accountStateCollector.accountState = obj;
        return accountStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AccountState accountState2 = (AccountState) obj;
        AccountStateCollector accountStateCollector = (AccountStateCollector) create(accountState2, (CoroutineContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs straight through without suspending, and the caller always gets Unit.
        accountStateCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block is resumed with a failure result.
        ComparisonUtils.throwOnFailure(obj);
        AccountState accountState2 = (AccountState) this.accountState;
        RealmStore realmStore = this.wrapper.fragment;
        // getClass serves as a null check on the store.
        realmStore.getClass();
        KotlinIntrinsics.requireNonNullParameter(accountState2, "accountState");
        realmStore.write(new ModelToEntityMapper(realmStore, 0), accountState2);
        return Unit.INSTANCE;
    }
}
