/*
 * Carries the resume state of RemoteRepository.loadThird. On resume it stores the result, sets
 * label's top bit, and calls loadThird with null and itself.
 */
package app.coroutine;

import vh.e_2;
import xh.c_2;

public final class ContinuationK extends c_2 {
   public Object result;
   public int label;
   public final RemoteRepository owner;

   public ContinuationK(RemoteRepository owner, e_2 continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadThird(null, this);
   }
}
