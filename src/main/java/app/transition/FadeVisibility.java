/*
 * Overrides N and P of l0_2 so that a TransientView is told when the transition starts and when it
 * finishes. N uses the end values' view and P uses the start values' view. If that view is a
 * TransientView, it gets transitionStarted now, and a TransitionListener in mode 0 or 1 is
 * registered to call transitionFinished later. Both overrides then delegate to the parent
 * implementation unchanged.
 */
package app.transition;

import a2.l0_2;
import a2.z_2;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

import app.runtime.KotlinIntrinsics;
import app.widgets.TransientView;

public abstract class FadeVisibility extends l0_2 {
    @Override
    public final Animator N(ViewGroup viewGroup, z_2 startValues, int startVisibility, z_2 endValues, int endVisibility) {
        // Null endValues and a view that is not a TransientView both give null, so no callbacks
        // are made.
        TransientView transientView = (endValues == null ? null : endValues.b) instanceof TransientView ? (TransientView) (endValues == null ? null : endValues.b) : null;
        if (transientView != null) {
            View view2 = endValues.b;
            KotlinIntrinsics.checkNotNullExpressionValue(view2, "endValues.view");
            transientView.transitionStarted(view2);
        }

        a(new TransitionListener(this, transientView, endValues, 0));
        return super.N(viewGroup, startValues, startVisibility, endValues, endVisibility);
    }

    @Override
    public final Animator P(ViewGroup viewGroup, z_2 startValues, int startVisibility, z_2 endValues, int endVisibility) {
        TransientView transientView = (startValues == null ? null : startValues.b) instanceof TransientView ? (TransientView) (startValues == null ? null : startValues.b) : null;
        if (transientView != null) {
            View view2 = startValues.b;
            KotlinIntrinsics.checkNotNullExpressionValue(view2, "startValues.view");
            transientView.transitionStarted(view2);
        }

        a(new TransitionListener(this, transientView, startValues, 1));
        return super.P(viewGroup, startValues, startVisibility, endValues, endVisibility);
    }
}
