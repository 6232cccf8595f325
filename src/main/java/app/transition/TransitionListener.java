/*
 * A single listener class with three untyped slots whose meaning depends on mode. In modes 0 and
 * 1, as built by FadeVisibility, first is the transition, second is an optional TransientView and
 * third is the captured values. In those modes, e tells the TransientView that its view finished
 * and then passes this listener to y on the transition held in first. In mode 2, first is a view,
 * second is a ViewGroupOverlay and third is a view kept in that overlay. There, a hides the first
 * view, d re-adds the overlay view if it has no parent, and b removes it. In that mode e also
 * removes the overlay view, makes the first view visible again and clears its save_overlay_view
 * tag.
 */
package app.transition;

import a2.s_2;
import a2.t_2;
import a2.z_2;

import android.view.View;
import android.view.ViewGroupOverlay;

import app.runtime.KotlinIntrinsics;
import app.widgets.TransientView;

import one.cryptoguru.cryptotradingacademy.R;

public final class TransitionListener extends t_2 {
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Modes 0 and 1 differ only in whether third holds end or start values. Any other value gets
     * the overlay behaviour in e, but b, d and a act only when the mode is exactly 2.
     */
    public final int mode;

    public TransitionListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void e(s_2 transition) {
        int i = this.mode;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 0:
                KotlinIntrinsics.checkNotNullParameter(transition, "transition");
                TransientView transientView = (TransientView) obj2;
                if (transientView != null) {
                    View view = ((z_2) obj).b;
                    KotlinIntrinsics.checkNotNullExpressionValue(view, "endValues.view");
                    transientView.transitionFinished(view);
                }

                ((s_2) obj3).y(this);
                return;
            case 1:
                KotlinIntrinsics.checkNotNullParameter(transition, "transition");
                if (((TransientView) obj2) != null) {
                    View view2 = ((z_2) obj).b;
                    KotlinIntrinsics.checkNotNullExpressionValue(view2, "startValues.view");
                    ((TransientView) obj2).transitionFinished(view2);
                }

                ((s_2) obj3).y(this);
                return;
            default:
                KotlinIntrinsics.checkNotNullParameter(transition, "transition");
                View view3 = (View) obj3;
                view3.setTag(R.id.save_overlay_view, null);
                view3.setVisibility(0);
                ((ViewGroupOverlay) obj2).remove((View) obj);
                transition.y(this);
                return;
        }
    }

    @Override
    public final void b(s_2 transition) {
        int i = this.mode;
        Object obj = this.second;
        switch (i) {
            case 2:
                KotlinIntrinsics.checkNotNullParameter(transition, "transition");
                ((ViewGroupOverlay) obj).remove((View) this.third);
                return;
            default:
                return;
        }
    }

    @Override
    public final void d(s_2 transition) {
        int i = this.mode;
        switch (i) {
            case 2:
                KotlinIntrinsics.checkNotNullParameter(transition, "transition");
                View view = (View) this.third;
                // The overlay view is re-added only when it has no parent, so a view already
                // attached somewhere is left where it is.
                if (view.getParent() == null) {
                    ((ViewGroupOverlay) this.second).add(view);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void a(s_2 transition) {
        int i = this.mode;
        switch (i) {
            case 2:
                KotlinIntrinsics.checkNotNullParameter(transition, "transition");
                ((View) this.first).setVisibility(4);
                return;
            default:
                return;
        }
    }
}
