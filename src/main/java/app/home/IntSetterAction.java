/*
 * Writes each Integer it receives into a MutableIntState through setIntValue; both branches of the
 * mode switch do the same.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IntSetterAction implements Function1 {
   public final int mode;
   public final androidx.compose.runtime.MutableIntState state;

   public IntSetterAction(int mode, androidx.compose.runtime.MutableIntState state) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      int mode = this.mode;
      // A null or non-Integer argument fails here, before the state is touched.
      int intValue = (Integer) value;
      switch (mode) {
      case 0:
         this.state.setIntValue(intValue);
         return Unit.INSTANCE;
      default:
         this.state.setIntValue(intValue);
         return Unit.INSTANCE;
      }
   }
}
