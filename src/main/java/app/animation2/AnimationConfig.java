/*
 * Holds one fixed animation setting: the constructor sets a zero-millisecond duration, the shared
 * linear interpolator and repeat mode 2, and since every field is final each instance keeps
 * exactly these values.
 */
package app.animation2;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.concurrent.TimeUnit;

import runtime.KotlinIntrinsics;

public final class AnimationConfig implements AnimationSpec {
    public final long duration;
    public final TimeInterpolator interpolator;
    public final int repeatMode;
    /**
     * Converting 0 milliseconds to milliseconds gives 0, which the constructor stores as the
     * duration.
     */
    public static final long DEFAULT_DELAY = TimeUnit.MILLISECONDS.toMillis(0);
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    public AnimationConfig() {
        TimeInterpolator timeInterpolator = LINEAR_INTERPOLATOR;
        KotlinIntrinsics.checkNotNullParameter(timeInterpolator, "interpolator");
        this.duration = DEFAULT_DELAY;
        this.interpolator = timeInterpolator;
        this.repeatMode = 2;
    }
}
