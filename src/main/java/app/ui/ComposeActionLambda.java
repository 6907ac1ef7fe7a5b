/*
 * Wraps one composable call and its arguments as a Function2 that is invoked with a Composer and a
 * number, choosing among twelve UI calls by mode. Each constructor stores its inputs in the shared
 * slots value, callback and primary, plus the enabled flag. invoke casts those slots back to the
 * types that mode's branch needs and forwards them with the Composer. What a slot holds changes
 * from mode to mode, so a constructor and the invoke branch for the same mode must agree on it.
 * Mode 11, which the first constructor sets, and any mode outside 0 to 10 reach the default
 * branch, an error panel with two actions.
 */
package app.ui;

import android.graphics.Bitmap;

import coil3.compose.AsyncImagePainter;

import com.sysalin.tv.data.local.PlaybackCallbackHolder;
import com.sysalin.tv.domain.model.CustomThemeColors;
import com.sysalin.tv.domain.model.HomeLayout;
import com.sysalin.tv.domain.model.SettingsUiStyle;

import app.player.PlaybackPanelKt;

import app.scrapers.ScraperScreensKt;

import app.ui.settings.CustomThemeDialogs;
import app.ui.settings.ImageContentKt;
import app.ui.settings.SettingsInputsKt;
import app.ui.settings.SettingsScreensKt;

import app.ui2.AlertDialogKt;

import app.home.catalog.HomeScreenComponents;

import app.setup.ErrorText;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {

    // Selects which composable invoke() renders.
    public final int mode;

    /**
     * First slot, whose type depends on mode: a String in modes 0, 2, 3, 5, 8 and 11. Modes 1, 4,
     * 6, 7, 9 and 10 keep a PlaybackCallbackHolder, CustomThemeColors, SettingsUiStyle,
     * AsyncImagePainter, Function1 or HomeLayout here.
     */
    public final Object value;

    /**
     * Holds a Function0 action in most modes. Mode 1 keeps a Function1 here, and mode 5 keeps the
     * second String, its field value.
     */
    public final Object callback;

    /**
     * Holds a Modifier in modes 0, 1, 6, 9 and 10 and a Bitmap in mode 2. Modes 3, 4 and 5 keep a
     * Function1 here, modes 7 and 11 a second Function0, and mode 8 a ComposableLambdaImpl.
     */
    public final Object primary;

    /**
     * Forwarded as-is to every branch, but its argument position differs: second for ActionRow,
     * fourth for PlaybackPanel and ImageActionCard, first for ErrorRetryPanel.
     */
    public final boolean enabled;

    /**
     * Builds the mode 11 instance read by the default branch: str is the message, function0 the
     * retry action and function02 the close action.
     */
    public ComposeActionLambda(boolean enabled, String str, Function0 function0, Function0 function02, int flags) {
        this.mode = 11;
        this.value = str;
        this.enabled = enabled;
        this.callback = function0;
        this.primary = function02;
    }

    /**
     * Takes the mode from the caller. The stored objects must match the casts in that mode's
     * branch, or invoke throws ClassCastException. Because callback must be a Function0 here,
     * modes 1 and 5 need their own constructors.
     */
    public ComposeActionLambda(Object value, boolean enabled, Function0 function0, Object primary, int flags, int mode) {
        this.mode = mode;
        this.value = value;
        this.enabled = enabled;
        this.callback = function0;
        this.primary = primary;
    }

    /**
     * Mode 1 for PlaybackPanel: the Function1 goes into callback, which is why that branch casts
     * callback to Function1.
     */
    public ComposeActionLambda(PlaybackCallbackHolder playbackCallbackHolder, Function1 function1, Modifier modifier, boolean enabled, int flags) {
        this.mode = 1;
        this.value = playbackCallbackHolder;
        this.enabled = enabled;
        this.callback = function1;
        this.primary = modifier;
    }

    /**
     * Mode 9 reverses the usual slots: the Function1 goes into value and the Function0 into
     * callback, matching the DialogToggle branch's casts.
     */
    public ComposeActionLambda(Function0 function0, boolean enabled, Function1 function1, Modifier modifier, int flags) {
        this.mode = 9;
        this.value = function1;
        this.enabled = enabled;
        this.callback = function0;
        this.primary = modifier;
    }

    /**
     * Mode 2 keeps the Bitmap in primary and the text in value, the reverse of where other modes
     * put their Modifier and label.
     */
    public ComposeActionLambda(Bitmap bitmap, String str, Function0 function0, boolean enabled, int flags) {
        this.mode = 2;
        this.value = str;
        this.enabled = enabled;
        this.callback = function0;
        this.primary = bitmap;
    }

    /**
     * Mode 5 keeps str2 in callback, so SettingsTextField gets value first and callback second,
     * then enabled and the Function1.
     */
    public ComposeActionLambda(String str, String str2, boolean enabled, Function1 function1, int flags) {
        this.mode = 5;
        this.value = str;
        this.callback = str2;
        this.enabled = enabled;
        this.primary = function1;
    }

    /**
     * Mode 3 puts the Function1 in primary and the Function0 in callback, the order TextEntryCard
     * takes them after the text.
     */
    public ComposeActionLambda(String str, Function1 function1, Function0 function0, boolean enabled, int flags) {
        this.mode = 3;
        this.value = str;
        this.primary = function1;
        this.callback = function0;
        this.enabled = enabled;
    }

    /**
     * Mode 4 uses the same slot layout as mode 3, feeding CustomThemeDialog the colors, enabled,
     * the Function1 and then the Function0.
     */
    public ComposeActionLambda(CustomThemeColors customThemeColors, boolean enabled, Function1 function1, Function0 function0, int flags) {
        this.mode = 4;
        this.value = customThemeColors;
        this.enabled = enabled;
        this.primary = function1;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                String label = (String) this.value;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.primary;
                ((Number) obj2).intValue();
                // Most branches pass updateChangedFlags(1) as the changed argument, whatever obj2
                // holds.
                ActionRowsKt.ActionRow(label, this.enabled, onClick, modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 1:
                PlaybackCallbackHolder playbackCallbackHolder = (PlaybackCallbackHolder) this.value;
                Function1 onPlaybackEvent = (Function1) this.callback;
                Modifier playbackModifier = (Modifier) this.primary;
                ((Number) obj2).intValue();
                PlaybackPanelKt.PlaybackPanel(playbackCallbackHolder, onPlaybackEvent, playbackModifier, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 2:
                Bitmap bitmap = (Bitmap) this.primary;
                String imageText = (String) this.value;
                Function0 onImageClick = (Function0) this.callback;
                ((Number) obj2).intValue();
                ScraperScreensKt.ImageActionCard(bitmap, imageText, onImageClick, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 3:
                String entryText = (String) this.value;
                Function1 onTextChange = (Function1) this.primary;
                Function0 onSubmit = (Function0) this.callback;
                ((Number) obj2).intValue();
                // Passes 49 here instead of the 1 most branches use.
                ScraperScreensKt.TextEntryCard(entryText, onTextChange, onSubmit, this.enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            case 4:
                CustomThemeColors customThemeColors = (CustomThemeColors) this.value;
                Function1 onColorsChange = (Function1) this.primary;
                Function0 onDismiss = (Function0) this.callback;
                ((Number) obj2).intValue();
                CustomThemeDialogs.CustomThemeDialog(customThemeColors, this.enabled, onColorsChange, onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 5:
                String fieldLabel = (String) this.value;
                String fieldValue = (String) this.callback;
                Function1 onValueChange = (Function1) this.primary;
                ((Number) obj2).intValue();
                SettingsInputsKt.SettingsTextField(fieldLabel, fieldValue, this.enabled, onValueChange, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 6:
                SettingsUiStyle settingsUiStyle = (SettingsUiStyle) this.value;
                Function0 onStyleClick = (Function0) this.callback;
                Modifier styleModifier = (Modifier) this.primary;
                ((Number) obj2).intValue();
                SettingsScreensKt.SettingsStyleOption(settingsUiStyle, this.enabled, onStyleClick, styleModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            case 7:
                AsyncImagePainter asyncImagePainter = (AsyncImagePainter) this.value;
                Function0 onImageAction = (Function0) this.callback;
                Function0 onImageSecondaryAction = (Function0) this.primary;
                ((Number) obj2).intValue();
                // Passes 9 instead of 1.
                ImageContentKt.ImagePreview(asyncImagePainter, this.enabled, onImageAction, onImageSecondaryAction, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            case 8:
                String actionLabel = (String) this.value;
                Function0 onAction = (Function0) this.callback;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.primary;
                ((Number) obj2).intValue();
                // The ComposableLambdaImpl from primary is the fourth argument, with a constant of
                // 3073.
                AlertDialogKt.DialogAction(actionLabel, this.enabled, onAction, content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                return unit;
            case 9:
                Function0 onToggleClick = (Function0) this.callback;
                Function1 onToggleChange = (Function1) this.value;
                Modifier toggleModifier = (Modifier) this.primary;
                ((Number) obj2).intValue();
                // Uses the constant 385.
                AlertDialogKt.DialogToggle(onToggleClick, this.enabled, onToggleChange, toggleModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(385));
                return unit;
            case 10:
                HomeLayout homeLayout = (HomeLayout) this.value;
                Function0 onLayoutClick = (Function0) this.callback;
                Modifier layoutModifier = (Modifier) this.primary;
                ((Number) obj2).intValue();
                // Uses the constant 391.
                HomeScreenComponents.HomeLayoutOption(homeLayout, this.enabled, onLayoutClick, layoutModifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(391));
                return unit;
            default:
                // Reached for mode 11 and for any other mode outside 0 to 10, which then has to
                // carry the String and two Function0 values this branch casts.
                String message = (String) this.value;
                Function0 onRetry = (Function0) this.callback;
                Function0 onClose = (Function0) this.primary;
                ((Number) obj2).intValue();
                ErrorText.ErrorRetryPanel(this.enabled, message, onRetry, onClose, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
