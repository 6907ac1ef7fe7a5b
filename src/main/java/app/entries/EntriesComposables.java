package app.entries;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/**
 * List entry parts for callers that hold an explicit composer (app.account.ScreenLambda kind 10): hands on to
 * the composables in EntriesActionItem.kt, composer and masks unchanged.
 */
public final class EntriesComposables {
    private EntriesComposables() {
    }

    @SuppressWarnings("unchecked")
    public static void ActionItem(Function0 onClick, Composer composer, int changed) {
        EntriesActionItemKt.EntriesActionItem(onClick, composer, changed);
    }
}
