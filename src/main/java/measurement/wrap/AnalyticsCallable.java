/*
 * Packs one of several deferred actions into a single Callable, chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 read a value from the object that FirebaseAnalytics.zza returns for
 * the target. Any other kind wraps the target in a new ReplyProxyHolder.
 */
package measurement.wrap;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.webkit.support.ReplyProxyHolder;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class AnalyticsCallable implements Callable {
    public final int kind;
    public final Object target;

    public AnalyticsCallable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object target = this.target;
        // Kind also fixes the required type of target. Kinds 0 and 1 need a FirebaseAnalytics,
        // every other kind needs a JsReplyProxyBoundaryInterface, and a mismatch throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return FirebaseAnalytics.zza((FirebaseAnalytics) target).zze();
            case 1:
                return FirebaseAnalytics.zza((FirebaseAnalytics) target).zzc();
            default:
                ReplyProxyHolder replyProxyHolder = new ReplyProxyHolder();
                replyProxyHolder.boundary = (JsReplyProxyBoundaryInterface) target;
                return replyProxyHolder;
        }
    }
}
