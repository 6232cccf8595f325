/*
 * Coroutine step that takes one emitted PerformanceGraph and writes it into the wrapper's
 * RealmStore, converting it with performanceGraphEntity. It follows the same template pattern as
 * the account-state step: create binds the value to a new instance, and invoke runs that
 * instance's invokeSuspend at once and returns Unit.
 */
package app.cfd.wrappers;

import static app.cfd.wrappers.RealmEntityMappersKt.performanceGraphEntity;

import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.jvm.internal.Intrinsics;

public final class PerformanceGraphCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object graph;
    public final CfdRepositoryWrapper wrapper;

    public PerformanceGraphCollector(CfdRepositoryWrapper cfdRepositoryWrapper, Continuation continuation) {
        super(2, continuation);
        this.wrapper = cfdRepositoryWrapper;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PerformanceGraphCollector performanceGraphCollector = new PerformanceGraphCollector(this.wrapper, continuation);
        // The value is held per instance, so each emission has its own graph field rather than
        // sharing the template's.
        performanceGraphCollector.graph = obj;
        return performanceGraphCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PerformanceGraph performanceGraph = (PerformanceGraph) obj;
        PerformanceGraphCollector performanceGraphCollector = (PerformanceGraphCollector) create(performanceGraph, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        performanceGraphCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before anything is written.
        ResultKt.throwOnFailure(obj);
        PerformanceGraph performanceGraph = (PerformanceGraph) this.graph;
        RealmStore realmStore = this.wrapper.fragment;
        realmStore.getClass();
        Intrinsics.checkNotNullParameter(performanceGraph, "performanceGraph");
        // Unlike the account-state step, which passes a ModelToEntityMapper, the converter here is
        // a lambda that hands the store and the graph to performanceGraphEntity.
        realmStore.write(graph -> performanceGraphEntity(realmStore, (PerformanceGraph) graph), performanceGraph);
        return Unit.INSTANCE;
    }
}
