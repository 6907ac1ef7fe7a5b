package app.network

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.sysalin.tv.domain.model.ContinueWatchingCardStyle
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.LibrarySourceMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.ImmutableSet

/**
 * Process-wide values the home screen keeps between compositions: the current library source
 * (cleared when the layout is not MODERN) and the last non-blank one set.
 */
object LibrarySourceMapper {
    @JvmStatic
    var source: String? = null

    @JvmStatic
    var lastNonBlank: String? = null

    /** The remote library a source mode reads from; the local library is none. */
    @JvmStatic
    fun toLibrarySource(mode: LibrarySourceMode): String? = when (mode) {
        LibrarySourceMode.LOCAL -> null
    }

    /**
     * The list picker's ticks: the local library first, then each list tab by its key, ticked as
     * [membership] says and unticked when it names no tick.
     */
    @JvmStatic
    fun toMembership(tabs: List<LibraryListTab>, membership: Map<String, Boolean>): Map<String, Boolean> =
        (listOf("local") + tabs.map { it.key }).associateWith { membership[it] ?: false }

    /**
     * The home content that app.home.HomeContentLambda restarts with the 70 values it captures, the
     * composer and four changed words. Worked out from its one caller: no source draws it, so it
     * shows nothing. Its Java caller passes the changed words itself, so it takes the composer.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun render(
        rowState: State<*>,
        title: ImmutableList<*>,
        focusState: LazyListState,
        leftIcon: ImmutableSet<*>,
        rightIcon: ImmutableSet<*>,
        trailingIcon: ImmutableSet<*>,
        menuState: app.home.CarouselCallbacks,
        expandedState: State<*>,
        hoverState: State<*>,
        pressedState: State<*>,
        onItemClick: Function1<*, *>,
        itemTracker: FocusRequester,
        startPadding: Float,
        endPadding: Float,
        onDismiss: Function0<*>,
        swipeHandler: BringIntoViewSpec,
        itemContent: Function3<*, *, *, *>,
        headerContent: Function3<*, *, *, *>,
        footerContent: Function2<*, *, *>,
        placeholderContent: Function3<*, *, *, *>,
        onPrev: Function1<*, *>,
        onNext: Function1<*, *>,
        onFocusEnter: Function1<*, *>,
        onFocusExit: Function0<*>,
        onLongPress: Function1<*, *>,
        onSwipe: Function1<*, *>,
        onScrollChange: Function2<*, *, *>,
        onVisible: Function1<*, *>,
        onHidden: Function1<*, *>,
        visibleState: MutableState<*>,
        primaryLabel: ImmutableMap<*, *>,
        secondaryLabel: ImmutableMap<*, *>,
        isEnabled: Boolean,
        isSelected: Boolean,
        progress: Float,
        isHighlighted: Boolean,
        isExpanded: Boolean,
        isCompact: Boolean,
        playbackTarget: FocusedPosterTrailerPlaybackTarget,
        trailerState: State<*>,
        onTrailerStart: Function0<*>,
        onTrailerStop: Function0<*>,
        titleHeight: Float,
        subtitleHeight: Float,
        imageHeight: Float,
        cardWidth: Float,
        cardHeight: Float,
        cardSpacing: Float,
        hasTrailer: Boolean,
        isMuted: Boolean,
        cardStyle: ContinueWatchingCardStyle,
        cornerRadius: Float,
        posterState: State<*>,
        backdropState: State<*>,
        logoState: State<*>,
        onBackdropLoaded: Function0<*>,
        onLogoLoaded: Function1<*, *>,
        onPosterLoaded: Function1<*, *>,
        ratingState: State<*>,
        onRatingClick: Function1<*, *>,
        onGenreClick: Function1<*, *>,
        castState: State<*>,
        onCastClick: Function1<*, *>,
        selectionState: MutableState<*>,
        onSelectionChange: Function1<*, *>,
        listState: MutableIntState,
        onScroll: Function1<*, *>,
        onFocusChanged: Function1<*, *>,
        isInteractive: Boolean,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        changed1: Int,
        changed2: Int,
        changed3: Int,
    ) {
    }
}
