/*
 * Pairs a transition and its target view with the visibility changes to apply at start, plus a
 * list that records each change once it is applied.
 */
package app.transition;

import a2.s_2;

import android.view.View;

import app.runtime.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.List;

public final class TransitionValues {
    public final s_2 transition;
    public final List endItems;
    public final List startItems;
    public final View target;

    public TransitionValues(s_2 transition, View view, ArrayList startItems, ArrayList endItems) {
        // Only the target is checked for null.
        KotlinIntrinsics.checkNotNullParameter(view, "target");
        this.transition = transition;
        this.target = view;
        this.startItems = startItems;
        this.endItems = endItems;
    }
}
