/*
 * Bundles the app's executors: a Handler on the main looper, a kind 0 HandlerExecutor that posts
 * through that Handler, and a queue over the given ExecutorService, also exposed as a
 * TaskDispatcher.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import dispatch.TaskDispatcher;

import java.util.concurrent.ExecutorService;

import utils.ComparisonUtils;

import workqueue.QueuedExecutor;

public final class CoroutineDispatchers implements TaskRunner {
   public final Handler mainHandler = new Handler(Looper.getMainLooper());
   public final HandlerExecutor mainExecutor = new HandlerExecutor(this, 0);
   public final QueuedExecutor serviceExecutor;
   public final TaskDispatcher dispatcher;

   public CoroutineDispatchers(ExecutorService service) {
      this.serviceExecutor = new QueuedExecutor(service);
      this.dispatcher = ComparisonUtils.asDispatcher(this.serviceExecutor);
   }
}
