package app.cfd.wrappers;

import androidx.lifecycle.g1_2;

import com.soldetra.cryptotradingacademy.feature.cfd.models.PerformanceGraph;

import app.coroutines.CoroutineContinuation;

import app.coroutines.SuspendBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.util.ComparisonUtils;

import app.intrinsics.KotlinIntrinsics;

/**
 * Suspend block that writes each emitted performance graph into the RealmStore held by the
 * wrapper.
 */
public final class PerformanceGraphCollector extends SuspendBlock implements Function2 {
    public Object graph;
    public final CfdRepositoryWrapper wrapper;

    public PerformanceGraphCollector(CfdRepositoryWrapper cfdRepositoryWrapper, CoroutineContinuation continuation) {
        super(2, continuation);
        this.wrapper = cfdRepositoryWrapper;
    }

    @Override
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        PerformanceGraphCollector performanceGraphCollector = new PerformanceGraphCollector(this.wrapper, continuation);
        // A fresh instance per emission keeps each value in its own graph field.
        performanceGraphCollector.graph = obj;
        return performanceGraphCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PerformanceGraph performanceGraph = (PerformanceGraph) obj;
        PerformanceGraphCollector performanceGraphCollector = (PerformanceGraphCollector) create(performanceGraph, (CoroutineContinuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body runs without suspending, and invoke always returns Unit.
        performanceGraphCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when resumed with a failure result, before any write.
        ComparisonUtils.throwOnFailure(obj);
        PerformanceGraph performanceGraph = (PerformanceGraph) this.graph;
        RealmStore realmStore = this.wrapper.fragment;
        // getClass serves as a null check on the store, and the next line checks the graph for
        // null.
        realmStore.getClass();
        KotlinIntrinsics.requireNonNullParameter(performanceGraph, "performanceGraph");
        realmStore.write(new g1_2(5, realmStore, performanceGraph), performanceGraph);
        return Unit.INSTANCE;
    }
}
