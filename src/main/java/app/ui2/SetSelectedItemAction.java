/*
 * Marks one ContentItem as selected by writing the captured item into the shared MutableState.
 * ContinueWatchingItemContent builds one with variant 0 as a card's select callback. Both variants
 * make the same write.
 */
package app.ui2;

import app.home.ContentItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetSelectedItemAction implements Function0 {
    public final ContentItem item;
    public final androidx.compose.runtime.MutableState selectedItemState;
    public final int variant;

    public SetSelectedItemAction(ContentItem item, androidx.compose.runtime.MutableState focusedState, int i) {
        this.variant = i;
        this.item = item;
        this.selectedItemState = focusedState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Reading the shared constant makes sure the card file's statics are initialized.
                androidx.compose.foundation.shape.RoundedCornerShape dialogDefaults = ContinueWatchingCardsKt.getFadeAnimatable();
                // Writing the snapshot state makes readers of selectedItemState recompose with the
                // new item.
                this.selectedItemState.setValue(this.item);
                return Unit.INSTANCE;
            default:
                this.selectedItemState.setValue(this.item);
                return Unit.INSTANCE;
        }
    }
}
