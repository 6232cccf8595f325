/*
 * Animator listener for a fade. It makes the view visible when the animation starts, and at the
 * end it snaps alpha to the target value and removes itself from the animator.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.runtime.KotlinIntrinsics;

import java.util.WeakHashMap;

import l0.g1_2;
import l0.o0_2;

public final class FadeAnimatorListener extends AnimatorListenerAdapter {
    public final float finalAlpha;
    public boolean layerChanged;
    public final View view;

    public FadeAnimatorListener(View view, float finalAlpha) {
        this.view = view;
        this.finalAlpha = finalAlpha;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        KotlinIntrinsics.checkNotNullParameter(animator, "animation");
        this.view.setVisibility(0);
        View view = this.view;
        WeakHashMap viewPropertyMap = g1_2.a;
        // A hardware layer (type 2) is applied only when the o0_2.h check passes and the view has
        // no layer yet. layerChanged remembers this, so the end step undoes only this listener's
        // own change.
        if (o0_2.h(view) && this.view.getLayerType() == 0) {
            this.layerChanged = true;
            this.view.setLayerType(2, null);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        KotlinIntrinsics.checkNotNullParameter(animator, "animation");
        this.view.setAlpha(this.finalAlpha);
        if (this.layerChanged) {
            this.view.setLayerType(0, null);
        }
        animator.removeListener(this);
    }
}
