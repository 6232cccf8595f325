/*
 * Runs like a standard ThreadPoolExecutor, except that every task given to execute first passes
 * through zzcl.zza().zza. The pool queues and runs the object that call returns.
 */
package measurement.wrap;

import com.google.android.gms.internal.measurement.zzcl;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WrappedExecutor extends ThreadPoolExecutor {
    public WrappedExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, blockingQueue);
    }

    @Override
    public final void execute(Runnable runnable) {
        // submit also ends up here, because ThreadPoolExecutor's inherited submit calls execute.
        super.execute(zzcl.zza().zza(runnable));
    }
}
