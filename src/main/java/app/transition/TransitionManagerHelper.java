/*
 * Runs queued visibility transitions on a container. Callers fill pendingViews with
 * TransitionValues. hideViewsAndTransition then gathers their transitions into one x_2 set and
 * passes it with the container to v_2.a. After that it applies each record's start visibility
 * changes to its target and logs them in endItems. The processed records then move to
 * transitioningViews, where findVisibilityChanges can look up the last change applied to a view.
 */
package app.transition;

import a2.v_2;
import a2.x_2;

import android.view.View;
import android.view.ViewGroup;

import app.collections.ListUtils;
import app.runtime.KotlinIntrinsics;
import app.ui.events.DivView;

import java.util.ArrayList;
import java.util.List;

public final class TransitionManagerHelper {
    public final DivView divView;
    public boolean isTransitioning;
    public final ArrayList<TransitionValues> pendingViews = new ArrayList<>();
    public final ArrayList<TransitionValues> transitioningViews = new ArrayList<>();

    public TransitionManagerHelper(DivView divView) {
        KotlinIntrinsics.checkNotNullParameter(divView, "divView");
        this.divView = divView;
    }

    /**
     * Returns, in list order, the last logged change of every record whose target is this view.
     * Records with an empty endItems list add nothing.
     */
    public static ArrayList<VisibilityChange> findVisibilityChanges(View view, ArrayList<TransitionValues> arrayList) {
        ArrayList<VisibilityChange> changes = new ArrayList<>();
        for (TransitionValues values : arrayList) {
            VisibilityChange visibilityChange = null;
            if (KotlinIntrinsics.areEqual(values.target, view)) {
                visibilityChange = (VisibilityChange) ListUtils.lastOrNull(values.endItems);
            }

            if (visibilityChange != null) {
                changes.add(visibilityChange);
            }
        }
        return changes;
    }

    public final void hideViewsAndTransition(ViewGroup viewGroup, boolean endTransitions) {
        if (endTransitions) {
            v_2.b(viewGroup);
        }
        x_2 transitionSet = new x_2();
        for (TransitionValues values : this.pendingViews) {
            transitionSet.L(values.transition);
        }
        transitionSet.a(new a2.h_2(transitionSet, this));
        v_2.a(viewGroup, transitionSet);
        // The visibility changes are applied only after v_2.a has been called with the assembled
        // set.
        for (TransitionValues item1 : this.pendingViews) {
            for (VisibilityChange change : (List<VisibilityChange>) item1.startItems) {
                change.getClass();
                View item2 = item1.target;
                KotlinIntrinsics.checkNotNullParameter(item2, "view");
                item2.setVisibility(change.visibility);
                item1.endItems.add(change);
            }
        }
        // transitioningViews is replaced rather than appended to, and pendingViews is emptied for
        // the next batch.
        this.transitioningViews.clear();
        this.transitioningViews.addAll(this.pendingViews);
        this.pendingViews.clear();
    }
}
