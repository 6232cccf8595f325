/*
 * Adapts a Kotlin Function1 to ValueConsumer by passing each accepted value straight to the
 * function. variant is stored too, but every case from 0 to 28 and the default run the same steps:
 * check that the function is not null, then invoke it with the value. So variant 5 and variant 99
 * behave alike, and the function's return value is dropped.
 */
package app.rx;

import kotlin.jvm.functions.Function1;

import reactive.ValueConsumer;
import runtime.KotlinIntrinsics;

public final class Function1Consumer implements ValueConsumer {
   /**
    * Fixed at construction. It picks a switch case, but since every case does the same thing it
    * changes no behavior.
    */
   public final int variant;

   /**
    * Called once per accept with the received value.
    */
   public final Function1 function;

   public Function1Consumer(int i, Function1 function1) {
      this.variant = i;
      this.function = function1;
   }
   
   @Override
   public final void accept(Object obj) {
      // Every branch below repeats the same steps, so no variant gives a different outcome.
      switch (this.variant) {
        case 0: {
         // The cast has no effect, since the field already has type Function1.
         Function1 function1 = (Function1)this.function;
         // The null check runs on each call rather than in the constructor, so a null function
         // only surfaces when the first value arrives. "$tmp0" is the name passed to the check.
         KotlinIntrinsics.checkNotNullParameter(function1, "$tmp0");
         // obj is passed on as received, with no cast, so a null value reaches the function
         // unchanged.
         function1.invoke(obj);

         return;
        }

        case 1: {
            Function1 function0 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function0, "$tmp0");
            function0.invoke(obj);
            
            return;
        }

        case 2: {
            Function1 function2 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function2, "$tmp0");
            // Exceptions thrown by the function are not caught here; they reach whoever called
            // accept.
            function2.invoke(obj);
            
            return;
        }

        case 3: {
            Function1 function3 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function3, "$tmp0");
            function3.invoke(obj);
            
            return;
        }

        case 4: {
            Function1 function4 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function4, "$tmp0");
            // The call runs on the caller's thread; nothing here switches threads.
            function4.invoke(obj);
            
            return;
        }

        case 5: {
            Function1 function5 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function5, "$tmp0");
            function5.invoke(obj);
            
            return;
        }

        case 6: {
            Function1 function6 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function6, "$tmp0");
            // Nothing is kept between calls, so each accept is independent of the ones before it.
            function6.invoke(obj);
            
            return;
        }

        case 7: {
            Function1 function7 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function7, "$tmp0");
            function7.invoke(obj);
            
            return;
        }

        case 8: {
            Function1 function8 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function8, "$tmp0");
            function8.invoke(obj);
            
            return;
        }

        case 9: {
            Function1 function9 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function9, "$tmp0");
            function9.invoke(obj);
            
            return;
        }

        case 10: {
            Function1 function10 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function10, "$tmp0");
            // Passing the same object twice invokes the function twice; there is no deduplication.
            function10.invoke(obj);
            
            return;
        }

        case 11: {
            Function1 function11 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function11, "$tmp0");
            function11.invoke(obj);
            
            return;
        }

        case 12: {
            Function1 function12 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function12, "$tmp0");
            function12.invoke(obj);
            
            return;
        }

        case 13: {
            Function1 function13 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function13, "$tmp0");
            function13.invoke(obj);
            
            return;
        }

        case 14: {
            Function1 function14 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function14, "$tmp0");
            // The return value of invoke is discarded, so only the function's side effects matter.
            function14.invoke(obj);
            
            return;
        }

        case 15: {
            Function1 function15 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function15, "$tmp0");
            function15.invoke(obj);
            
            return;
        }

        case 16: {
            Function1 function16 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function16, "$tmp0");
            function16.invoke(obj);
            
            return;
        }

        case 17: {
            Function1 function17 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function17, "$tmp0");
            function17.invoke(obj);
            
            return;
        }

        case 18: {
            Function1 function18 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function18, "$tmp0");
            // Each case returns right after the call, so no branch falls through into the next.
            function18.invoke(obj);
            
            return;
        }

        case 19: {
            Function1 function19 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function19, "$tmp0");
            function19.invoke(obj);
            
            return;
        }

        case 20: {
            Function1 function20 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function20, "$tmp0");
            function20.invoke(obj);
            
            return;
        }

        case 21: {
            Function1 function21 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function21, "$tmp0");
            function21.invoke(obj);
            
            return;
        }

        case 22: {
            Function1 function22 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function22, "$tmp0");
            // The function reference is final, so a given consumer always calls the same function.
            function22.invoke(obj);
            
            return;
        }

        case 23: {
            Function1 function23 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function23, "$tmp0");
            function23.invoke(obj);
            
            return;
        }

        case 24: {
            Function1 function24 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function24, "$tmp0");
            function24.invoke(obj);
            
            return;
        }

        case 25: {
            Function1 function25 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function25, "$tmp0");
            function25.invoke(obj);
            
            return;
        }

        case 26: {
            Function1 function26 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function26, "$tmp0");
            function26.invoke(obj);
            
            return;
        }

        case 27: {
            Function1 function27 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function27, "$tmp0");
            function27.invoke(obj);
            
            return;
        }

        case 28: {
            Function1 function28 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function28, "$tmp0");
            // 28 is the highest numbered case; any larger variant goes to the default below.
            function28.invoke(obj);
            
            return;
        }
        
        // Also takes negative variants, and runs the same steps as every case above.
        default: {
            Function1 function29 = (Function1)this.function;
            KotlinIntrinsics.checkNotNullParameter(function29, "$tmp0");
            function29.invoke(obj);

            return;
        }

      }
   }
}
