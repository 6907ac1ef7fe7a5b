package app.ui.detail;

import com.sysalin.tv.domain.model.MetaCastMember;

import kotlin.jvm.functions.Function0;

/**
 * Small pieces the detail page's rows draw, by the name their Java and Kotlin callers use; the composables
 * hand on to DetailContentPiecesKt with the composer and masks unchanged.
 */
public final class DetailContentRenderer {
    private DetailContentRenderer() {
    }

    /** A duration in ms as the trailer's seek bar shows it: m:ss, or h:mm:ss from an hour on. */
    public static String formatDuration(long ms) {
        return TrailerSeekOverlayKt.formatSeekTime(ms);
    }

    /** The lazy-list key of the cast member at index (cast and crew share one list). */
    public static String castKey(int index, MetaCastMember member) {
        return "cast|" + index + "|" + member.getName();
    }

    /** The lazy-list key of the crew member at index (cast and crew share one list). */
    public static String crewKey(int index, MetaCastMember member) {
        return "crew|" + index + "|" + member.getName();
    }

    public static void timeRange(long start, long end, androidx.compose.runtime.Composer composer, int changed) {
        DetailContentPiecesKt.DetailTimeRange(start, end, composer, changed);
    }

    public static void actionButton(androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.graphics.painter.Painter painter, String label, Function0 onClick, Function0 onLongClick, boolean selected, boolean enabled, long containerColor, long contentColor, Function0 onFocus, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        DetailContentPiecesKt.DetailActionButton(icon, painter, label, onClick, onLongClick, selected, enabled, containerColor, contentColor, onFocus, composer, changed, defaults);
    }

    /** The text in the colour given (a Color's raw value), with the text as its semantic label (MultiActionLambda's default variant). */
    public static void SemanticLabel(String text, long color, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        app.ui2.SemanticLabelKt.SemanticLabel(text, color, composer, changed, defaults);
    }

    /** The detail record's content (ItemActionLambda kind 0): hands on to SubtitlesSectionKt.DetailRecordContent. */
    public static void RenderContent(boolean visible, DetailRecord record, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer composer, int changed) {
        SubtitlesSectionKt.DetailRecordContent(visible, record, modifier, composer, changed);
    }
}
