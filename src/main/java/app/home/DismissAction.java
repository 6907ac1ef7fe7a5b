/*
 * Runs a one-argument callback on a single item and then clears a selection state, packaged as a
 * no-argument action. invoke first calls onAction with item and then sets selectionState to null.
 * Every mode, including any value outside 0 to 6, performs exactly these two steps in that order.
 */
package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DismissAction implements Function0 {
   public final int mode;
   public final Function1 onAction;
   public final ContentItem item;
   public final androidx.compose.runtime.MutableState selectionState;

   public DismissAction(Function1 onAction, ContentItem item, androidx.compose.runtime.MutableState selectionState, int mode) {
      this.mode = mode;
      this.onAction = onAction;
      this.item = item;
      this.selectionState = selectionState;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
      case 0:
         this.onAction.invoke(this.item);
         // The clear runs only after onAction returns. If onAction throws, the selection state
         // keeps its value.
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      case 1:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      case 2:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      case 3:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      case 4:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      case 5:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      case 6:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      default:
         this.onAction.invoke(this.item);
         this.selectionState.setValue(null);
         return Unit.INSTANCE;
      }
   }
}
