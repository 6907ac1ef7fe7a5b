// Hands on to the diagnostics composables in DiagnosticsRowsKt, composer and masks unchanged, so
// decompiled-style Kotlin callers (DiagnosticsItemRenderer, app.library.ui.ItemTypeContent) can pass them.
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import display.refresh.PlaybackStatsSnapshot;
import kotlin.jvm.functions.Function2;

public final class DiagnosticsComposables {
    private DiagnosticsComposables() {
    }

    public static void sectionCard(Function2 content, Composer composer, int changed) {
        DiagnosticsRowsKt.DiagnosticsSectionCard(content, composer, changed);
    }

    /** A null modifier (with its default bit set) is the default Modifier. */
    public static void sectionTitle(String text, Modifier modifier, Composer composer, int changed, int defaults) {
        DiagnosticsRowsKt.DiagnosticsSectionTitle(text, modifier == null ? Modifier.Companion : modifier, composer, changed, defaults);
    }

    public static void labelRow(String label, String value, long valueColor, Composer composer, int changed, int defaults) {
        DiagnosticsRowsKt.DiagnosticsLabelRow(label, value, valueColor, composer, changed, defaults);
    }

    public static void streamSection(String unknownLabel, PlaybackStatsSnapshot diagnostics, Composer composer, int changed) {
        DiagnosticsRowsKt.DiagnosticsStreamRows(unknownLabel, diagnostics, composer, changed);
    }

    public static String modeLabel(String mode, boolean detailed) {
        return DiagnosticsRowsKt.diagnosticsModeLabel(mode, detailed);
    }
}
