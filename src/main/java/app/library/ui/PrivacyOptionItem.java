/*
 * Renders one row of a lazy list of privacy options. invoke receives the item scope, the index, a
 * Composer and a changed mask; it picks the LibraryListPrivacy at that index and shows it as a TV
 * material button. The button colour depends on whether that option equals the current value of
 * the shared selected State. A click runs a remembered ClickDispatcher built from onSelect and the
 * option.
 */
package app.library.ui;

import app.account.ClickDispatcher;
import app.ui.ItemContentLambda;
import app.ui.theme.AppColors;
import app.ui.theme.AppColorsKt;
import app.ui.theme.bridge.AppColorsBridge;

import com.sysalin.tv.domain.model.LibraryListPrivacy;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class PrivacyOptionItem implements Function4 {
    public final boolean enabled;
    public final Function1 onSelect;
    public final List privacies;
    public final androidx.compose.runtime.State selected;

    public PrivacyOptionItem(List list, androidx.compose.runtime.State indexedLambda, Function1 function1, boolean z) {
        this.privacies = list;
        this.selected = indexedLambda;
        this.onSelect = function1;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.foundation.lazy.LazyItemScope items = (androidx.compose.foundation.lazy.LazyItemScope) obj;
        int intValue = ((Number) obj2).intValue();
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        int i = ((Number) obj4).intValue();
        // When bits 6 are unset, nothing is known about the item scope, so it is compared here and
        // gets 4 if changed or 2 if the same. Bits 48 do the same for the index, using 32 and 16.
        if ((i & 6) == 0) {
            i |= composer.changed(items) ? 4 : 2;
        }
        if ((i & 48) == 0) {
            i |= composer.changed(intValue) ? 32 : 16;
        }
        androidx.compose.runtime.Composer composerImpl = composer;
        // Example: starting from 0 with neither argument changed, i becomes 2 | 16 = 18. Since 18
        // & 147 = 18, not 146, the body runs.
        if (composerImpl.shouldExecute((i & 147) != 146, i & 1)) {
            // The index must lie within privacies, or get throws IndexOutOfBoundsException.
            final LibraryListPrivacy privacy = (LibraryListPrivacy) this.privacies.get(intValue);
            composerImpl.startReplaceGroup(398155861);
            final boolean selected = privacy == this.selected.getValue();
            final Function1 function1 = this.onSelect;
            // The dispatcher is keyed on the callback and the option's ordinal and is rebuilt when
            // either changes. Bitwise | keeps both changed calls running.
            final boolean changed = composerImpl.changed(function1) | composerImpl.changed(privacy.ordinal());
            Object nextSlot = composerImpl.rememberedValue();
            if (changed || nextSlot == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                nextSlot = new ClickDispatcher(function1, privacy, 16);
                composerImpl.updateRememberedValue(nextSlot);
            }
            final Function0 function0 = (Function0) nextSlot;
            // The button's third argument is the negation of the stored flag.
            final boolean z = !this.enabled;
            final androidx.compose.foundation.shape.RoundedCornerShape buttonDefaults = androidx.tv.material3.ButtonDefaults.ContainerShape;
            // The selected option uses the highlight color.
            long color;
            if (selected) {
                // Distinct group keys let the composer tell a selected row from an unselected one.
                // The single endReplaceGroup after the if closes whichever group was opened.
                composerImpl.startReplaceGroup(705589141);
                color = AppColorsBridge.accent((AppColors) composerImpl.consume(AppColorsKt.getLocalAppColors()));
            } else {
                composerImpl.startReplaceGroup(705590388);
                color = AppColorsBridge.textPrimary((AppColors) composerImpl.consume(AppColorsKt.getLocalAppColors()));
            }
            composerImpl.endReplaceGroup();
            androidx.tv.material3.bridge.ButtonBridge.Button(function0, null, z, null, null,
                    androidx.tv.material3.bridge.ButtonBridge.colors(color, AppColorsBridge.textSecondary((AppColors) composerImpl.consume(AppColorsKt.getLocalAppColors())), 0L, 0L, 0L, 0L, composer, 252), null, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-166093514, true, new ItemContentLambda(privacy, 5), composer, 54), composer, 0, 384, 3958);
            // Closes the group opened with key 398155861 before the colour was chosen.
            composerImpl.endReplaceGroup();
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
