package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Writes a Long into state through setLongValue. Both modes do the same thing. A null value throws
 * NullPointerException when unboxed.
 */
public final class LongSetterAction implements Function1 {
   public final int mode;
   public final androidx.compose.runtime.MutableLongState state;

   public LongSetterAction(androidx.compose.runtime.MutableLongState state, int mode) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      Long boxed = (Long) value;
      switch (mode) {
      case 0: {
         long longValue = boxed;
         this.state.setLongValue(longValue);
         return Unit.INSTANCE;
      }
      default: {
         long longValue = boxed;
         this.state.setLongValue(longValue);
         return Unit.INSTANCE;
      }
      }
   }
}
