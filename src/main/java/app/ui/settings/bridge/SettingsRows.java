// Hands on to the settings row composables for Kotlin callers written with an explicit composer (the Compose plugin
// rejects their direct calls; the file class app.ui.settings.SettingsRows is not visible to Kotlin, so they import this
// one): valueRow to app.ui.settings.SettingsComposablesKt."SettingsCard-5B5uT1M" (mangled for its Color/Dp
// parameters; looked up once by that name), header to SettingsComposablesKt.SettingsHeader, toggleRow to
// app.ui.settings.SettingsRows.SectionSettingsToggleItem, switchRow to SettingsComposablesKt.SettingsSwitch, group to
// SettingsComposablesKt.SettingsGroup; every argument, the composer and the masks unchanged.
package app.ui.settings.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import app.ui.settings.SettingsComposablesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class SettingsRows {
    private static final Method SETTINGS_CARD;

    static {
        try {
            SETTINGS_CARD = SettingsComposablesKt.class.getMethod("SettingsCard-5B5uT1M", String.class, String.class, String.class,
                    Function0.class, Modifier.class, Function0.class, boolean.class, ImageVector.class, ImageVector.class, long.class,
                    ImageVector.class, Integer.class, float.class, long.class, Composer.class, int.class, int.class, int.class);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SettingsRows() {
    }

    /** A card with a title, a subtitle and its value (SettingsCard's description). */
    public static void valueRow(String title, String subtitle, String value, Function0 onClick, Modifier modifier, Function0 onFocused,
            boolean enabled, ImageVector trailingIcon, ImageVector leadingIcon, long leadingIconTint, ImageVector secondaryIcon, Integer iconRes,
            float iconSize, long trailingIconTint, Composer composer, int changed, int changed1, int defaults) {
        try {
            SETTINGS_CARD.invoke(null, title, subtitle, value, onClick, modifier, onFocused, enabled, trailingIcon, leadingIcon, leadingIconTint,
                    secondaryIcon, iconRes, iconSize, trailingIconTint, composer, changed, changed1, defaults);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void header(String title, String subtitle, Modifier modifier, Composer composer, int changed, int defaults) {
        SettingsComposablesKt.SettingsHeader(title, subtitle, modifier, composer, changed, defaults);
    }

    public static void toggleRow(String title, String subtitle, boolean checked, Function0 onClick, Function0 onFocused, Composer composer,
            int changed) {
        app.ui.settings.SettingsRows.SectionSettingsToggleItem(title, subtitle, checked, onClick, onFocused, composer, changed);
    }

    public static void switchRow(String title, String subtitle, boolean checked, Function0 onToggle, Modifier modifier, Function0 onFocused,
            boolean enabled, Composer composer, int changed, int defaults) {
        SettingsComposablesKt.SettingsSwitch(title, subtitle, checked, onToggle, modifier, onFocused, enabled, composer, changed, defaults);
    }

    /**
     * A switch row that takes [requester]'s focus (the auto-skip row of the detail ScreenContentLambda kind 12):
     * SettingsSwitch, off unless [enabled].
     */
    public static void focusableToggleRow(String title, String subtitle, boolean checked, Function0 onToggle,
            androidx.compose.ui.focus.FocusRequester requester, Function0 onFocused, boolean enabled, boolean unused, Object extra,
            Composer composer, int changed, int defaults) {
        SettingsComposablesKt.SettingsSwitch(title, subtitle, checked, onToggle,
                androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(Modifier.Companion, requester), onFocused, enabled,
                composer, 0, 0);
    }

    /** SettingsComposeLambda's buttons (its callers name this SettingsWidgets.actionButton): SettingsButton. */
    public static void actionButton(int changed, int defaults, Composer composer, String text, Function0 onClick, boolean primary,
            boolean enabled) {
        SettingsComposablesKt.SettingsButton(text, onClick, primary, enabled, composer, changed, defaults);
    }

    /** One option of a choice, the selected one marked (SettingsWidgets.optionRow): SettingsOptionRow. */
    public static void optionRow(String label, boolean selected, Function0 onClick, Modifier modifier, Function0 onFocus, Composer composer,
            int changed, int defaults) {
        app.ui.settings.SettingsRows.SettingsOptionRow(label, selected, onClick, modifier, onFocus, composer, 0);
    }

    /**
     * A row showing its setting's value that opens the setting's chooser: SettingsValueItem's card (icon, title and
     * value), enabled unless [enabled] is handed in false (bit 5 of defaults leaves it to its default, true).
     */
    public static void navigationRow(ImageVector icon, String title, String value, Function0 onClick, Function0 onFocused,
            boolean enabled, Composer composer, int changed, int defaults) {
        valueRow(title, value, null, onClick, null, onFocused, (defaults & 32) != 0 || enabled, null, icon, 0L, null, null, 0f, 0L,
                composer, 0, 0, 16016);
    }

    /** A value stepped between min and max by step (SectionSettingsStepperItem); valueLabel is what shows. */
    public static void sliderRow(ImageVector icon, String title, int value, String valueLabel, int min, int max, int step,
            Function1 onValueChange, String subtitle, Function0 onFocused, boolean enabled, Object extra, Composer composer, int changed,
            int changed1) {
        app.ui.settings.SettingsRows.SectionSettingsStepperItem(icon, title, subtitle, value, valueLabel, min, max, step, onValueChange,
                onFocused, composer, 0);
    }

    /** A number as a row shows it: without a fraction when whole (3 → "3", 2.5 → "2.5"). */
    public static String formatValue(float value) {
        return value == (float) Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static void group(Modifier modifier, String title, String subtitle, Function3 content, Composer composer, int changed, int defaults) {
        SettingsComposablesKt.SettingsGroup(modifier, title, subtitle, content, composer, changed, defaults);
    }
}
