// Hands on to the composables app.ui.MultiActionLambda's composer-last pieces draw with (GroupedItemsContentKt.GroupedItems,
// for the grouped items and the subtitle content), composer unchanged; of the mask only the force bit is passed (MultiActionLambda's mask describes its own arguments).
package app.ui.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;

public final class MultiActionPiecesBridge {
    private MultiActionPiecesBridge() {
    }

    public static void GroupedItems(String title, String subtitle, List<?> items, Modifier modifier, Composer composer, int changed) {
        com.sysalin.tv.ui.screens.account.GroupedItemsContentKt.GroupedItems(title, subtitle, items, modifier, composer, changed);
    }
}
