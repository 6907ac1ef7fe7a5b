/*
 * Carries the full argument set of an episode section so Compose can rerun it. The constructor
 * stores 32 values. Each time invoke is called with a composer, it passes them unchanged and in
 * the same order to DpadKeysKt.EpisodesSection, then returns Unit. No field is ever reassigned, so
 * every rerun draws on the same lists, maps, callbacks and focus requesters given at construction.
 */
package app.ui.detail;

import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EpisodeOptionsOverlay implements Function2 {
    /**
     * Stored by reference with no copy, so later changes the caller makes to this list, and to the
     * maps and sets below, are what the next rerun passes on.
     */
    public final List episodes;
    public final Map seasonsMap;
    public final Map watchedMap;
    public final Set selectedIds;
    public final Set pendingIds;
    public final boolean showHeader;
    public final EpisodeOptionsOverlayStyle style;
    /**
     * count, maxHeight and index are three plain ints in separate positions, a further spot where
     * a swap goes unnoticed.
     */
    public final int count;
    public final Function1 onSelect;
    public final Function1 onToggle;
    public final Function1 onRemove;
    public final Function1 onMark;
    public final Function1 onClose;
    public final boolean compact;
    public final Function1 onDownload;
    public final Function1 onShare;
    public final boolean showSeason;
    public final int maxHeight;
    public final Function1 onPlay;
    /**
     * isLoading is one of four booleans, with showHeader, compact and showSeason, all handed on as
     * given.
     */
    public final boolean isLoading;
    public final Function1 onOpen;
    /**
     * Holds a FocusRequester handed unchanged to EpisodesSection, as does listStateB.
     */
    public final androidx.compose.ui.focus.FocusRequester listStateA;
    public final androidx.compose.ui.focus.FocusRequester listStateB;
    public final Map titles;
    public final String title;
    public final int index;
    public final Function0 onDismiss;
    public final Function1 onLongPress;
    public final String subtitle;
    public final Function0 onRetry;
    public final String footer;
    public final String footerAction;

    /**
     * Arguments are positional and many share a type: ten Function1 callbacks, four Strings, four
     * booleans and three Maps. Swapping two of one type still compiles but wires the wrong value
     * through.
     */
    public EpisodeOptionsOverlay(
            List episodes,
            Map seasonsMap,
            Map watchedMap,
            Set selectedIds,
            Set pendingIds,
            boolean showHeader,
            EpisodeOptionsOverlayStyle style,
            int count,
            Function1 onSelect,
            Function1 onToggle,
            Function1 onRemove,
            Function1 onMark,
            Function1 onClose,
            boolean compact,
            Function1 onDownload,
            Function1 onShare,
            boolean showSeason,
            int maxHeight,
            Function1 onPlay,
            boolean isLoading,
            Function1 onOpen,
            androidx.compose.ui.focus.FocusRequester listStateA,
            androidx.compose.ui.focus.FocusRequester listStateB,
            Map titles,
            String title,
            int index,
            Function0 onDismiss,
            Function1 onLongPress,
            String subtitle,
            Function0 onRetry,
            String footer,
            String footerAction,
            int flags
    ) {
        // Assignment order does not matter, since nothing reads a field until invoke.
        this.episodes = episodes;
        this.seasonsMap = seasonsMap;
        this.watchedMap = watchedMap;
        this.selectedIds = selectedIds;
        this.pendingIds = pendingIds;
        this.showHeader = showHeader;
        this.style = style;
        this.count = count;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onRemove = onRemove;
        this.onMark = onMark;
        this.onClose = onClose;
        this.compact = compact;
        this.onDownload = onDownload;
        this.onShare = onShare;
        this.showSeason = showSeason;
        this.maxHeight = maxHeight;
        this.onPlay = onPlay;
        this.isLoading = isLoading;
        this.onOpen = onOpen;
        this.listStateA = listStateA;
        this.listStateB = listStateB;
        this.titles = titles;
        this.title = title;
        this.index = index;
        this.onDismiss = onDismiss;
        this.onLongPress = onLongPress;
        this.subtitle = subtitle;
        this.onRetry = onRetry;
        this.footer = footer;
        this.footerAction = footerAction;
    }

    @Override
    public final Object invoke(Object composer, Object i) {

        // composer must be a androidx.compose.runtime.Composer and i a Number, or the casts throw. The value of i never
        // reaches EpisodesSection; current is computed from the constant 1.
        androidx.compose.runtime.Composer composerInstance = (androidx.compose.runtime.Composer) composer;
        ((Number) i).intValue();

        // 重组相关
        int current = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);

        // The argument list must follow the parameter order of EpisodesSection exactly, with the
        // composer and the flags last; episodes is the field, since no local in invoke shadows it.
        DpadKeysKt.EpisodesSection(
                episodes,
                this.seasonsMap,
                this.watchedMap,
                this.selectedIds,
                this.pendingIds,
                this.showHeader,
                this.style,
                this.count,
                this.onSelect,
                this.onToggle,
                this.onRemove,
                this.onMark,
                this.onClose,
                this.compact,
                this.onDownload,
                this.onShare,
                this.showSeason,
                this.maxHeight,
                this.onPlay,
                this.isLoading,
                this.onOpen,
                this.listStateA,
                this.listStateB,
                this.titles,
                this.title,
                this.index,
                this.onDismiss,
                this.onLongPress,
                this.subtitle,
                this.onRetry,
                this.footer,
                this.footerAction,
                composerInstance,
                current
        );

        // Unit is returned because Function2 must give back an Object.
        return Unit.INSTANCE;
    }
}
