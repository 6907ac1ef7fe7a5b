package app.player;

import androidx.compose.runtime.Composer;

/**
 * The subtitle list's message lines for callers that hold an explicit composer
 * (SubtitleSelectionList): hands on to the composables in SubtitleMessages.kt, composer and mask
 * unchanged.
 */
public final class StringResourceLoader {
    private StringResourceLoader() {
    }

    public static void statusMessage(String text, Composer composer, int changed) {
        SubtitleMessagesKt.SubtitleStatusMessage(text, composer, changed);
    }

    public static void loadingMessage(String text, Composer composer, int changed) {
        SubtitleMessagesKt.SubtitleLoadingMessage(text, composer, changed);
    }
}
