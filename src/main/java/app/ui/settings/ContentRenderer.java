/*
 * Stores every argument of one MultiSelectDialog call so the call can be run again later: invoke
 * receives a Composer and a flags object and replays the dialog through SettingsDialogsBridge with
 * the stored values.
 */
package app.ui.settings;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentRenderer implements Function2 {
    public final String title;
    public final ArrayList items;
    public final List selectedItems;
    public final Function1 onSelectionChange;
    public final Function0 onDismiss;
    public final float firstDp;
    public final float secondDp;
    /**
     * Changed-bits mask from the original call, reused unchanged on every replay.
     */
    public final int changed;

    public ContentRenderer(String title, ArrayList items, List selectedItems, Function1 onSelectionChange,
            Function0 onDismiss, float firstDp, float secondDp, int changed) {
        this.title = title;
        this.items = items;
        this.selectedItems = selectedItems;
        this.onSelectionChange = onSelectionChange;
        this.onDismiss = onDismiss;
        this.firstDp = firstDp;
        this.secondDp = secondDp;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // The flags argument is ignored; the stored changed mask, with its lowest bit forced on by
        // the OR, goes through updateChangedFlags and is passed as the last argument.
        app.ui.settings.bridge.SettingsDialogsBridge.MultiSelectDialog(this.title, this.items, this.selectedItems, this.onSelectionChange,
                this.onDismiss, this.firstDp, this.secondDp, (Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
