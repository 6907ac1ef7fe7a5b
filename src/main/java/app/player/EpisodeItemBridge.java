/*
 * Exposes the Kotlin EpisodeItem composable as a static Java method. It forwards every argument
 * unchanged, including the caller's Composer and change mask, so Java code that composes by hand
 * can call it.
 */
package app.player;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusRequester;
import com.sysalin.tv.domain.model.Video;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lets EpisodeItemRenderer, which composes by hand with an explicit composer, call the EpisodeItem
 * composable.
 */
public final class EpisodeItemBridge {
    /**
     * Private so the class is never instantiated; it only holds the static forwarder.
     */
    private EpisodeItemBridge() {
    }

    public static void EpisodeItem(Video video, boolean isCurrent, boolean isWatched, boolean blurUnwatched,
            FocusRequester focusRequester, boolean attachFocusRequester, List<Integer> seasons, Integer selectedSeason,
            Function1<? super Integer, Unit> onSeasonSelected, Function0<Unit> onClick, Composer composer, int changed) {
        // Arguments keep EpisodeItem's parameter order, with composer and changed added after
        // onClick.
        EpisodeItemKt.EpisodeItem(video, isCurrent, isWatched, blurUnwatched, focusRequester, attachFocusRequester,
                seasons, selectedSeason, onSeasonSelected, onClick, composer, changed);
    }
}
