/*
 * Wraps two text-drawing calls as a Composer callback, using one set of fields whose meaning
 * depends on kind. Kind 0 forwards a string, a style and a long to DescriptionText with forced
 * flags. Kind 1 cleans a subtitle cue's text into a single line and draws it in the theme's
 * bodyLarge style, using a Boolean state to pick one argument. It lets the composer skip that work
 * when the flags allow.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.player.SubtitleCue;
import app.player.SubtitleMarkup;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The constructor decides kind. A String with a TextStyle gives kind 0, which draws
 * DescriptionText. A SubtitleCue with a androidx.compose.runtime.MutableState gives kind 1, which draws the cue as text.
 */
public final class DescriptionTextRenderer implements Function2 {
    public final int kind;
    public final Object text;
    public final long maxLines;
    public final Object styleState;

    /**
     * The changed argument is dropped; invoke always sends updateChangedFlags(1) instead.
     */
    public DescriptionTextRenderer(String text, TextStyle style, long maxLines, int changed) {
        this.kind = 0;
        this.text = text;
        this.styleState = style;
        this.maxLines = maxLines;
    }

    public DescriptionTextRenderer(SubtitleCue subtitleCue, long maxLines, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 1;
        this.text = subtitleCue;
        this.maxLines = maxLines;
        this.styleState = mutableState;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0:
            {
                String str = (String) text;
                TextStyle textStyle = (TextStyle) styleState;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                ((Integer) b).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                DescriptionTextKt.DescriptionText(str, textStyle, maxLines, composer, changed);
                return Unit.INSTANCE;
            }
            default:
            {
                SubtitleCue subtitleCue = (SubtitleCue) text;
                // The MutableState is only read, through the State interface; this branch never
                // writes it.
                androidx.compose.runtime.State readOnlyState = (androidx.compose.runtime.MutableState) styleState;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) a;
                int intValue = (Integer) b;
                // The low two bits of the Integer decide skipping. A value of 2 gives (false, 0),
                // so the composer may skip to the group end in the else branch. A value of 0, 1 or
                // 3 gives true, and the body runs.
                boolean shouldExecute = (intValue & 3) != 2;
                int changed = intValue & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldExecute, changed)) {
                    // Strip markup and collapse line breaks and whitespace into a single line.
                    String stripMarkup = subtitleCue.text;
                    String plainText = SubtitleMarkup.tagPattern.replace(stripMarkup, "");
                    // The first two replacements target the literal two-character sequences
                    // backslash-N and backslash-n, and the third targets a real newline. For
                    // example, "Hi", backslash-N, "there", a newline, two spaces and "you" becomes
                    // "Hi there you" after the whitespace collapse and trim.
                    String replacedRegex = StringsKt.replace(plainText, "\\N", " ", false);
                    replacedRegex = StringsKt.replace(replacedRegex, "\\n", " ", false);
                    replacedRegex = StringsKt.replace(replacedRegex, "\n", " ", false);
                    Regex regex = new Regex("\\s+");
                    String trimmedText = regex.replace(replacedRegex, " ");
                    String singleLineText = StringsKt.trim(trimmedText).toString();
                    // If cleaning leaves nothing, for instance when the cue holds only what
                    // tagPattern removes, the trimmed raw text is shown instead, markup included.
                    if (StringsKt.isBlank(singleLineText)) {
                        singleLineText = StringsKt.trim(stripMarkup).toString();
                    }
                    // The style is read from the current LocalTypography each time this runs, so a
                    // theme change reaches the text without rebuilding this object.
                    TextStyle textStyle = ((androidx.compose.material3.Typography) composerImpl.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyLarge();
                    // A true flag applies the captured maxLines, and false applies androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(). A
                    // null in the state throws on unboxing.
                    androidx.compose.material3.bridge.TextBridge.Text(singleLineText, null, (Boolean) readOnlyState.getValue() ? maxLines : androidx.compose.ui.graphics.bridge.ColorBridge.getWhite(), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle, composer, 0, 3120, 55290);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
