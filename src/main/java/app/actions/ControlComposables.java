package app.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/**
 * The controls panel's parts for callers that hold an explicit composer (app.account.ScreenLambda kinds 1 and 2):
 * hands on to the composables in ControlButtons.kt, composer and masks unchanged.
 */
public final class ControlComposables {
    /** The three action buttons' labels; nothing in the code names the actions, so the labels are neutral. */
    public static final String primaryActionLabel = "Action 1";
    public static final String secondaryActionLabel = "Action 2";
    public static final String tertiaryActionLabel = "Action 3";

    private ControlComposables() {
    }

    @SuppressWarnings("unchecked")
    public static void ActionButton(Function0 onClick, Modifier modifier, boolean enabled, String label, Composer composer,
            int changed, int defaults) {
        ControlButtonsKt.ControlActionButton(onClick, modifier, enabled, label, composer, changed, defaults);
    }

    public static void SummaryText(String summary, Composer composer, int changed) {
        ControlButtonsKt.ControlSummaryText(summary, composer, changed);
    }
}
