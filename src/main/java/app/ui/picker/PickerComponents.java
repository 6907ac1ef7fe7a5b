package app.ui.picker;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function0;

/**
 * Picker parts for callers that hold an explicit composer (app.account.CollectionEditorLambda's picker rows): hands
 * on to PickerOptionRow.kt, composer and $changed unchanged.
 */
public final class PickerComponents {
    private PickerComponents() {
    }

    @SuppressWarnings("unchecked")
    public static void PickerOptionRow(PickerOption option, boolean isSelected, Function0 onClick,
            FocusRequester focusRequester, Function0 sharedAction, Function0 onSecondary, Composer composer,
            int changed) {
        PickerOptionRowKt.PickerOptionRowContent(option, isSelected, onClick, focusRequester, sharedAction, onSecondary,
                composer, changed);
    }
}
