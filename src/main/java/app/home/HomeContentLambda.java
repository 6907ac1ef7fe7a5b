/*
 * Replays one call to LibrarySourceMapper.render. The constructor stores seventy input values plus
 * four changed-flag words, and invoke passes them back in declaration order with whatever composer
 * it receives. invoke ignores its own changed argument: the flag words come only from the captured
 * fields, each run through updateChangedFlags, and the first word has 1 ORed in beforehand. All
 * fields are final and nothing else is kept, so one instance can be invoked any number of times
 * with the same inputs.
 */
package app.home;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;
import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.network.LibrarySourceMapper;

/**
 * Captures every argument of LibrarySourceMapper.render so the call can be repeated later with
 * identical inputs and a new composer. Many neighbouring fields share a type: androidx.compose.runtime.State states,
 * Function1 callbacks, floats such as the paddings and card sizes, and booleans such as isEnabled
 * and isSelected. Because of that, a swapped pair still compiles but passes the wrong value, so
 * the order of fields must match render's parameters exactly.
 */
public final class HomeContentLambda implements Function2 {
    /**
     * This is the first of seventy render inputs; from here down to modifier the fields follow
     * render's parameters one to one.
     */
    public final androidx.compose.runtime.State rowState;
    public final kotlinx.collections.immutable.ImmutableList title;
    /**
     * Holds a LazyListState, whatever its name suggests.
     */
    public final androidx.compose.foundation.lazy.LazyListState focusState;
    /**
     * Three ImmutableSet fields sit in a row, so any of them can take another's value without a
     * compile error.
     */
    public final kotlinx.collections.immutable.ImmutableSet leftIcon;
    public final kotlinx.collections.immutable.ImmutableSet rightIcon;
    public final kotlinx.collections.immutable.ImmutableSet trailingIcon;
    /**
     * Typed as CarouselCallbacks, not as a state object.
     */
    public final CarouselCallbacks menuState;
    public final androidx.compose.runtime.State expandedState;
    public final androidx.compose.runtime.State hoverState;
    public final androidx.compose.runtime.State pressedState;
    public final Function1 onItemClick;
    public final androidx.compose.ui.focus.FocusRequester itemTracker;
    public final float startPadding;
    public final float endPadding;
    public final Function0 onDismiss;
    /**
     * Any BringIntoViewSpec fits this slot, for example a DismissOffsetCalculator from this
     * package.
     */
    public final androidx.compose.foundation.gestures.BringIntoViewSpec swipeHandler;
    /**
     * Three Function3 slots and a Function2 sit together here. Any Function3 fits each of
     * itemContent, headerContent and placeholderContent, so those three can be exchanged by
     * mistake and still compile.
     */
    public final Function3 itemContent;
    public final Function3 headerContent;
    public final Function2 footerContent;
    public final Function3 placeholderContent;
    /**
     * From onPrev to onHidden nine callbacks run in order: seven Function1, one Function0
     * (onFocusExit) and one Function2 (onScrollChange).
     */
    public final Function1 onPrev;
    public final Function1 onNext;
    public final Function1 onFocusEnter;
    public final Function0 onFocusExit;
    public final Function1 onLongPress;
    public final Function1 onSwipe;
    public final Function2 onScrollChange;
    public final Function1 onVisible;
    public final Function1 onHidden;
    /**
     * One of only two MutableState fields, with selectionState; render gets write access here,
     * whereas the State fields expose only a value to read.
     */
    public final androidx.compose.runtime.MutableState visibleState;
    /**
     * Two ImmutableMap fields side by side, interchangeable by type.
     */
    public final kotlinx.collections.immutable.ImmutableMap primaryLabel;
    public final kotlinx.collections.immutable.ImmutableMap secondaryLabel;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final float progress;
    public final boolean isHighlighted;
    public final boolean isExpanded;
    public final boolean isCompact;
    public final FocusedPosterTrailerPlaybackTarget playbackTarget;
    public final androidx.compose.runtime.State trailerState;
    public final Function0 onTrailerStart;
    public final Function0 onTrailerStop;
    /**
     * Six floats run back to back from titleHeight to cardSpacing, and render tells them apart by
     * position alone.
     */
    public final float titleHeight;
    public final float subtitleHeight;
    public final float imageHeight;
    public final float cardWidth;
    public final float cardHeight;
    public final float cardSpacing;
    public final boolean hasTrailer;
    public final boolean isMuted;
    public final ContinueWatchingCardStyle cardStyle;
    public final float cornerRadius;
    public final androidx.compose.runtime.State posterState;
    public final androidx.compose.runtime.State backdropState;
    public final androidx.compose.runtime.State logoState;
    /**
     * onBackdropLoaded is a Function0 while its two neighbours are Function1, so it cannot be
     * swapped with them, but onLogoLoaded and onPosterLoaded can be swapped with each other.
     */
    public final Function0 onBackdropLoaded;
    public final Function1 onLogoLoaded;
    public final Function1 onPosterLoaded;
    public final androidx.compose.runtime.State ratingState;
    public final Function1 onRatingClick;
    public final Function1 onGenreClick;
    public final androidx.compose.runtime.State castState;
    public final Function1 onCastClick;
    public final androidx.compose.runtime.MutableState selectionState;
    public final Function1 onSelectionChange;
    /**
     * The only MutableIntState input.
     */
    public final androidx.compose.runtime.MutableIntState listState;
    public final Function1 onScroll;
    public final Function1 onFocusChanged;
    public final boolean isInteractive;
    /**
     * The last captured input; render receives it just before the composer.
     */
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The four flag words exactly as the caller passed them. invoke derives new words from them on
     * every call, so the stored values themselves never change.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int changedFlags3;
    public final int changedFlags4;

    /**
     * Assigns each argument to the field of the same name in declaration order, with no checks.
     * References are stored as given, so nulls and mutable objects pass straight through to
     * render.
     */
    public HomeContentLambda(androidx.compose.runtime.State rowState, kotlinx.collections.immutable.ImmutableList title, androidx.compose.foundation.lazy.LazyListState focusState, kotlinx.collections.immutable.ImmutableSet leftIcon, kotlinx.collections.immutable.ImmutableSet rightIcon, kotlinx.collections.immutable.ImmutableSet trailingIcon, CarouselCallbacks menuState, androidx.compose.runtime.State expandedState, androidx.compose.runtime.State hoverState, androidx.compose.runtime.State pressedState, Function1 onItemClick, androidx.compose.ui.focus.FocusRequester itemTracker, float startPadding, float endPadding, Function0 onDismiss, androidx.compose.foundation.gestures.BringIntoViewSpec swipeHandler, Function3 itemContent, Function3 headerContent, Function2 footerContent, Function3 placeholderContent, Function1 onPrev, Function1 onNext, Function1 onFocusEnter, Function0 onFocusExit, Function1 onLongPress, Function1 onSwipe, Function2 onScrollChange, Function1 onVisible, Function1 onHidden, androidx.compose.runtime.MutableState visibleState, kotlinx.collections.immutable.ImmutableMap primaryLabel, kotlinx.collections.immutable.ImmutableMap secondaryLabel, boolean isEnabled, boolean isSelected, float progress, boolean isHighlighted, boolean isExpanded, boolean isCompact, FocusedPosterTrailerPlaybackTarget playbackTarget, androidx.compose.runtime.State trailerState, Function0 onTrailerStart, Function0 onTrailerStop, float titleHeight, float subtitleHeight, float imageHeight, float cardWidth, float cardHeight, float cardSpacing, boolean hasTrailer, boolean isMuted, ContinueWatchingCardStyle cardStyle, float cornerRadius, androidx.compose.runtime.State posterState, androidx.compose.runtime.State backdropState, androidx.compose.runtime.State logoState, Function0 onBackdropLoaded, Function1 onLogoLoaded, Function1 onPosterLoaded, androidx.compose.runtime.State ratingState, Function1 onRatingClick, Function1 onGenreClick, androidx.compose.runtime.State castState, Function1 onCastClick, androidx.compose.runtime.MutableState selectionState, Function1 onSelectionChange, androidx.compose.runtime.MutableIntState listState, Function1 onScroll, Function1 onFocusChanged, boolean isInteractive, androidx.compose.ui.Modifier modifier, int changedFlags, int changedFlags2, int changedFlags3, int changedFlags4) {
        this.rowState = rowState;
        this.title = title;
        this.focusState = focusState;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.trailingIcon = trailingIcon;
        this.menuState = menuState;
        this.expandedState = expandedState;
        this.hoverState = hoverState;
        this.pressedState = pressedState;
        this.onItemClick = onItemClick;
        this.itemTracker = itemTracker;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.onDismiss = onDismiss;
        this.swipeHandler = swipeHandler;
        this.itemContent = itemContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.placeholderContent = placeholderContent;
        this.onPrev = onPrev;
        this.onNext = onNext;
        this.onFocusEnter = onFocusEnter;
        this.onFocusExit = onFocusExit;
        this.onLongPress = onLongPress;
        this.onSwipe = onSwipe;
        this.onScrollChange = onScrollChange;
        this.onVisible = onVisible;
        this.onHidden = onHidden;
        this.visibleState = visibleState;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
        this.isEnabled = isEnabled;
        this.isSelected = isSelected;
        this.progress = progress;
        this.isHighlighted = isHighlighted;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
        this.playbackTarget = playbackTarget;
        this.trailerState = trailerState;
        this.onTrailerStart = onTrailerStart;
        this.onTrailerStop = onTrailerStop;
        this.titleHeight = titleHeight;
        this.subtitleHeight = subtitleHeight;
        this.imageHeight = imageHeight;
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
        this.cardSpacing = cardSpacing;
        this.hasTrailer = hasTrailer;
        this.isMuted = isMuted;
        this.cardStyle = cardStyle;
        this.cornerRadius = cornerRadius;
        this.posterState = posterState;
        this.backdropState = backdropState;
        this.logoState = logoState;
        this.onBackdropLoaded = onBackdropLoaded;
        this.onLogoLoaded = onLogoLoaded;
        this.onPosterLoaded = onPosterLoaded;
        this.ratingState = ratingState;
        this.onRatingClick = onRatingClick;
        this.onGenreClick = onGenreClick;
        this.castState = castState;
        this.onCastClick = onCastClick;
        this.selectionState = selectionState;
        this.onSelectionChange = onSelectionChange;
        this.listState = listState;
        this.onScroll = onScroll;
        this.onFocusChanged = onFocusChanged;
        this.isInteractive = isInteractive;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
        this.changedFlags4 = changedFlags4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word has 1 ORed in before updateChangedFlags; i2, i3 and i4 are derived
        // from the stored words unchanged.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags3);
        int i4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags4);
        // The composer sits between modifier and the four flag words, matching the order of
        // render's trailing parameters.
        LibrarySourceMapper.render(this.rowState, this.title, this.focusState, this.leftIcon, this.rightIcon, this.trailingIcon, this.menuState, this.expandedState, this.hoverState, this.pressedState, this.onItemClick, this.itemTracker, this.startPadding, this.endPadding, this.onDismiss, this.swipeHandler, this.itemContent, this.headerContent, this.footerContent, this.placeholderContent, this.onPrev, this.onNext, this.onFocusEnter, this.onFocusExit, this.onLongPress, this.onSwipe, this.onScrollChange, this.onVisible, this.onHidden, this.visibleState, this.primaryLabel, this.secondaryLabel, this.isEnabled, this.isSelected, this.progress, this.isHighlighted, this.isExpanded, this.isCompact, this.playbackTarget, this.trailerState, this.onTrailerStart, this.onTrailerStop, this.titleHeight, this.subtitleHeight, this.imageHeight, this.cardWidth, this.cardHeight, this.cardSpacing, this.hasTrailer, this.isMuted, this.cardStyle, this.cornerRadius, this.posterState, this.backdropState, this.logoState, this.onBackdropLoaded, this.onLogoLoaded, this.onPosterLoaded, this.ratingState, this.onRatingClick, this.onGenreClick, this.castState, this.onCastClick, this.selectionState, this.onSelectionChange, this.listState, this.onScroll, this.onFocusChanged, this.isInteractive, this.modifier, composer, i, i2, i3, i4);
        return Unit.INSTANCE;
    }
}
