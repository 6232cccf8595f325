/*
 * Adapts a Handler or another Executor to the Executor interface, so Runnables for the main thread
 * or for a wrapped executor go through one type. The no-argument constructor builds a kind 2
 * instance with its own main-looper Handler.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import tasks.ResultRunnable;

public final class HandlerExecutor implements Executor {
   // 0: post to the owner's main handler, 1: wrap and hand to an executor, otherwise: post to the handler
   public final int kind;
   /**
    * Its type must match kind; a mismatch only shows up as a ClassCastException when execute runs,
    * not at construction.
    */
   public final Object target;

   public HandlerExecutor(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public HandlerExecutor() {
      this.kind = 2;
      this.target = new Handler(Looper.getMainLooper());
   }

   @Override
   public final void execute(Runnable command) {
      switch (this.kind) {
         case 0:
            ((CoroutineDispatchers)this.target).mainHandler.post(command);
            return;
         case 1:
            Executor executor = (Executor)this.target;
            executor.execute(new ResultRunnable(command, 10));
            return;
         default:
            ((Handler)this.target).post(command);
      }
   }
}
