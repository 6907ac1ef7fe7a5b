/*
 * Freezes one complete set of arguments for DetailScreenKt.DetailContent in final fields, so that
 * invoke can render the same detail screen again when it is handed a composer. The constructor
 * copies its parameters into the fields one by one in declaration order. invoke reads them back in
 * that same order, then appends the composer and three flag words built through updateChangedFlags
 * from indexG1, countH1 and countI1. No field is reassigned after construction, so each replay
 * uses the references captured at creation, though the objects behind them may have changed since.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.DetailImdbRatingsVisibility;
import com.sysalin.tv.domain.model.EpisodeOptionsOverlayStyle;
import com.sysalin.tv.domain.model.HomeImdbRatingsVisibility;
import com.sysalin.tv.domain.model.LibrarySourceMode;
import com.sysalin.tv.domain.model.PrivaViaRatings;
import com.sysalin.tv.domain.model.Meta;
import com.sysalin.tv.domain.model.MetaTrailer;
import com.sysalin.tv.domain.model.NextToWatch;
import com.sysalin.tv.domain.model.TraktCommentReview;
import com.sysalin.tv.domain.model.Video;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of DetailContent so the call can be replayed later with a composer.
 * invoke passes the fields back in declaration order, so the field list, the constructor
 * parameters and the call must stay aligned one for one.
 */
public final class DetailScreenLambda implements Function2 {
    /**
     * Field names only label positions. Many neighbouring fields share a type (Function0,
     * Function1, boolean, int), so swapping two of them still compiles but silently sends a value
     * to the wrong parameter of DetailContent.
     */
    public final androidx.compose.ui.Modifier scope;
    /**
     * contentId is filled from the parameter id and is the second argument of DetailContent, right
     * after the Modifier in scope.
     */
    public final String contentId;
    public final Meta meta;
    /**
     * Only meta, uiState, position, onSaveFocus and countH1 have the same name as the parameter
     * that fills them; every other field takes a parameter with a different name, so parameter
     * names cannot be used to tell which field a value lands in.
     */
    public final HeaderContent uiState;
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * extras is the only FocusRequester captured here; it comes from the parameter result and
     * reaches DetailContent straight after onBack.
     */
    public final androidx.compose.ui.focus.FocusRequester extras;
    public final int position;
    /**
     * The collection fields use raw List, Map and Set types, so nothing checks their element types
     * when they are stored; a wrong element type only fails where DetailContent reads that
     * element.
     */
    public final List items;
    /**
     * selectedIndex is a boxed Integer filled from expression, so unlike the int fields it can
     * hold null, which is forwarded without unboxing.
     */
    public final Integer selectedIndex;
    public final List rows;
    /**
     * showHeader is filled from isestablishCollapsedPipAspectRatio, the first boolean in the
     * parameter list.
     */
    public final boolean showHeader;
    public final LibrarySourceMode sourceMode;
    public final NextToWatch nextToWatch;
    public final Map tags;
    /**
     * expandedKeys and seenKeys are adjacent raw Sets filled from historyStateMachineIdleDoNothing
     * and set, so exchanging them still compiles.
     */
    public final Set expandedKeys;
    public final Set seenKeys;
    public final boolean isLoading;
    public final EpisodeOptionsOverlayStyle overlayStyle;
    /**
     * showOverlay takes the boolean parameter named label, while the String field label is filled
     * much later from loadedKeysForAutomaticPositioning.
     */
    public final boolean showOverlay;
    public final HomeImdbRatingsVisibility homeRatingsVisibility;
    public final DetailImdbRatingsVisibility detailRatingsVisibility;
    public final boolean showPosters;
    public final boolean showBadges;
    /**
     * badges takes the List parameter named isSelected; the boolean field isSelected comes from
     * performNewKeyAnimation instead.
     */
    public final List badges;
    public final List layout;
    /**
     * columns is the int filled from length and sits between the List fields layout and sections.
     */
    public final int columns;
    public final List sections;
    /**
     * title comes from onRatingLoaded and subtitle from requestSourceCheckIsRequest, with labels,
     * icons and isFocused between them in the call.
     */
    public final String title;
    public final Map labels;
    public final Map icons;
    public final boolean isFocused;
    public final String subtitle;
    /**
     * mdbRatings holds a PrivaViaRatings value taken from getStartRecord and is followed by the
     * boolean showRatings from playerBackStackEntry.
     */
    public final PrivaViaRatings mdbRatings;
    public final boolean showRatings;
    /**
     * ratingScore is a boxed Float and is forwarded without unboxing, so a null reaches
     * DetailContent as is.
     */
    public final Float ratingScore;
    public final List ratingItems;
    /**
     * width and height are consecutive ints filled from isDetailsOpenedByUser and type, so
     * exchanging their order still compiles.
     */
    public final int width;
    public final int height;
    public final boolean isCompact;
    public final boolean isTablet;
    public final String label;
    public final boolean isSelected;
    /**
     * callbacks holds a String from updateStateForKey and is placed just before video and
     * traktReview in the call.
     */
    public final String callbacks;
    public final Video video;
    public final TraktCommentReview traktReview;
    /**
     * onActionB0 through onActionH0 are seven Function1 values in a row, filled in order from
     * onProgress through onLongPress.
     */
    public final kotlin.jvm.functions.Function1 onActionB0;
    public final kotlin.jvm.functions.Function1 onActionC0;
    public final kotlin.jvm.functions.Function1 onActionD0;
    public final kotlin.jvm.functions.Function1 onActionE0;
    public final kotlin.jvm.functions.Function1 onActionF0;
    public final kotlin.jvm.functions.Function1 onActionG0;
    public final kotlin.jvm.functions.Function1 onActionH0;
    /**
     * isFlagI0, from onMenuSelected, is a lone boolean that separates the first run of Function1
     * values from the four Function0 values onTapJ0 to onTapM0.
     */
    public final boolean isFlagI0;
    public final kotlin.jvm.functions.Function0 onTapJ0;
    public final kotlin.jvm.functions.Function0 onTapK0;
    public final kotlin.jvm.functions.Function0 onTapL0;
    public final kotlin.jvm.functions.Function0 onTapM0;
    /**
     * onActionN0 through onActionS0 are six more Function1 values, filled from onCloseMenu through
     * onSpeedClick in that order.
     */
    public final kotlin.jvm.functions.Function1 onActionN0;
    public final kotlin.jvm.functions.Function1 onActionO0;
    public final kotlin.jvm.functions.Function1 onActionP0;
    public final kotlin.jvm.functions.Function1 onActionQ0;
    public final kotlin.jvm.functions.Function1 onActionR0;
    public final kotlin.jvm.functions.Function1 onActionS0;
    /**
     * textT0 and textU0 are Strings from originalPlaybackSpeed and target; they come just before
     * the run of seven booleans.
     */
    public final String textT0;
    public final String textU0;
    /**
     * The boolean run isFlagV0, W0, X0, Y0, Z0, A0, B0 wraps from Z to A, so the alphabetical
     * order of these names does not match their argument order.
     */
    public final boolean isFlagV0;
    public final boolean isFlagW0;
    public final boolean isFlagX0;
    public final boolean isFlagY0;
    public final boolean isFlagZ0;
    public final boolean isFlagA0;
    public final boolean isFlagB0;
    /**
     * textC0, textD0 and textE0 are three Strings from audioTrackLabel, streamInfoText and
     * onAudioTrackSelected.
     */
    public final String textC0;
    public final String textD0;
    public final String textE0;
    /**
     * trailer is a MetaTrailer from backgroundTextureView, followed by the int countG0 and the
     * long durationH0.
     */
    public final MetaTrailer trailer;
    public final int countG0;
    /**
     * durationH0, from oldIndex, is the only long field; an int field passed in its slot would
     * still compile through widening, so its type does not guard its position.
     */
    public final long durationH0;
    /**
     * handlerI0 is a Function3 and handlerJ0 a Function2, from lockAspectRatio and
     * onBackendChange; their arities differ, so the compiler does catch an exchange of these two.
     */
    public final kotlin.jvm.functions.Function3 handlerI0;
    public final kotlin.jvm.functions.Function2 handlerJ0;
    /**
     * The Ext group mixes arities: onTapK0Ext and onTapL0Ext are Function0, onActionM0Ext is
     * Function1, onTapN0Ext to onTapQ0Ext are Function0, onActionR0Ext to onActionT0Ext are
     * Function1, and onTapU0Ext to onTapW0Ext are Function0.
     */
    public final kotlin.jvm.functions.Function0 onTapK0Ext;
    public final kotlin.jvm.functions.Function0 onTapL0Ext;
    public final kotlin.jvm.functions.Function1 onActionM0Ext;
    public final kotlin.jvm.functions.Function0 onTapN0Ext;
    public final kotlin.jvm.functions.Function0 onTapO0Ext;
    public final kotlin.jvm.functions.Function0 onTapP0Ext;
    public final kotlin.jvm.functions.Function0 onTapQ0Ext;
    public final kotlin.jvm.functions.Function1 onActionR0Ext;
    public final kotlin.jvm.functions.Function1 onActionS0Ext;
    public final kotlin.jvm.functions.Function1 onActionT0Ext;
    public final kotlin.jvm.functions.Function0 onTapU0Ext;
    public final kotlin.jvm.functions.Function0 onTapV0Ext;
    public final kotlin.jvm.functions.Function0 onTapW0Ext;
    /**
     * indexX0, indexY0 and indexZ0 are plain arguments of DetailContent. Unlike the last three
     * ints, they are not passed through I.
     */
    public final int indexX0;
    public final int indexY0;
    public final int indexZ0;
    /**
     * onTapA1 comes from onSwipe and is passed just before onSaveFocus, after the three index
     * ints.
     */
    public final kotlin.jvm.functions.Function0 onTapA1;
    public final kotlin.jvm.functions.Function2 onSaveFocus;
    /**
     * handlerB1, handlerC1, handlerD1 and handlerE1 are a Function3, a Function4 and two Function3
     * values, from swipeToNext, getSpin, applySpin and numVisiblePrevious; only handlerC1 differs
     * in arity, so any two of B1, D1 and E1 can be exchanged unnoticed.
     */
    public final kotlin.jvm.functions.Function3 handlerB1;
    public final kotlin.jvm.functions.Function4 handlerC1;
    public final kotlin.jvm.functions.Function3 handlerD1;
    public final kotlin.jvm.functions.Function3 handlerE1;
    /**
     * onActionF1, from kindOfPreviewHeight, is a Function1 and the final field that DetailContent
     * receives directly.
     */
    public final kotlin.jvm.functions.Function1 onActionF1;
    /**
     * indexG1, from numVisibleError, never reaches DetailContent as an argument of its own; invoke
     * only uses it to build the first flag word.
     */
    public final int indexG1;
    /**
     * countH1 and countI1 likewise reach DetailContent only through updateChangedFlags, as the
     * second and third flag words, without the lowest bit forced on.
     */
    public final int countH1;
    public final int countI1;

    /**
     * Parameter names do not match the fields they fill, and assignment is strictly by position:
     * privaViaRatingset becomes onBack and currentIndexX becomes countI1. A new value must go in at
     * the same position in the parameters, the assignments and the DetailContent call.
     */
    public DetailScreenLambda(
            androidx.compose.ui.Modifier instance,
            String id,
            Meta meta,
            HeaderContent uiState,
            kotlin.jvm.functions.Function0 privaViaRatingset,
            androidx.compose.ui.focus.FocusRequester result,

            int position,
            List kindOfDisposer,
            Integer expression,

            List snapshotStateList,

            boolean isestablishCollapsedPipAspectRatio,
            LibrarySourceMode desktopPaneWith,
            NextToWatch with7,
            Map inResult,
            Set historyStateMachineIdleDoNothing,
            Set set,
            boolean shouldStartRandomTitle,
            EpisodeOptionsOverlayStyle saves,
            boolean label,
            HomeImdbRatingsVisibility meets,
            DetailImdbRatingsVisibility protojsonUtil,
            boolean visible,
            boolean listState,
            List isSelected,
            List sortedEpisodes,
            int length,
            List firstVisibleIndex,
            String onRatingLoaded,
            Map statement,
            Map scoringHasStartedOption,
            boolean isDetailHeaderVisible,
            String requestSourceCheckIsRequest,
            PrivaViaRatings getStartRecord,
            boolean playerBackStackEntry,
            Float shouldAddIconAfterDisappear,
            List definedIfMetadataFailedState,
            int isDetailsOpenedByUser,
            int type,
            boolean isWallpaperDarkness,
            boolean orientationDegrees,
            String loadedKeysForAutomaticPositioning,
            boolean performNewKeyAnimation,
            String updateStateForKey,
            Video audioPlayer,
            TraktCommentReview schedulePeriodicProgressCheck,
            kotlin.jvm.functions.Function1 onProgress,
            kotlin.jvm.functions.Function1 completionReported,
            kotlin.jvm.functions.Function1 onMediaStarted,
            kotlin.jvm.functions.Function1 onDoubleTap,
            kotlin.jvm.functions.Function1 menuVisible,
            kotlin.jvm.functions.Function1 playPause,
            kotlin.jvm.functions.Function1 onLongPress,
            boolean onMenuSelected,
            kotlin.jvm.functions.Function0 menuDelegate,
            kotlin.jvm.functions.Function0 onFree,
            kotlin.jvm.functions.Function0 lockState,
            kotlin.jvm.functions.Function0 onActionSelected,
            kotlin.jvm.functions.Function1 onCloseMenu,
            kotlin.jvm.functions.Function1 onPremiumUpsellTapped,
            kotlin.jvm.functions.Function1 onSubtitlesClick,
            kotlin.jvm.functions.Function1 onAudioClick,
            kotlin.jvm.functions.Function1 onQualityClick,
            kotlin.jvm.functions.Function1 onSpeedClick,
            String originalPlaybackSpeed,
            String target,

            boolean keyAndRating,
            boolean isValidForExtraction,
            boolean isRequireChat,
            boolean onMissingSubtitle,
            boolean playbackSpeedAvailableInOfflineMode,
            boolean result2,
            boolean seekBackWatch,
            String audioTrackLabel,
            String streamInfoText,
            String onAudioTrackSelected,
            MetaTrailer backgroundTextureView,
            int onSubtitleClick,
            long oldIndex,
            kotlin.jvm.functions.Function3 lockAspectRatio,
            kotlin.jvm.functions.Function2 onBackendChange,
            kotlin.jvm.functions.Function0 updateStatus,
            kotlin.jvm.functions.Function0 referenceItem,
            kotlin.jvm.functions.Function1 value,
            kotlin.jvm.functions.Function0 oldValue,
            kotlin.jvm.functions.Function0 sortedIndex,
            kotlin.jvm.functions.Function0 calculateRectanglesAndWeights,
            kotlin.jvm.functions.Function0 getScore,
            kotlin.jvm.functions.Function1 onTempSolutionSelected,
            kotlin.jvm.functions.Function1 onTempNoSolutionSelected,
            kotlin.jvm.functions.Function1 confidence,
            kotlin.jvm.functions.Function0 confidenceError,
            kotlin.jvm.functions.Function0 newRectangle,
            kotlin.jvm.functions.Function0 mutableIntStateOf,
            int currentSlotForRecordId,
            int mediaID,
            int updateStateForMediaId,
            kotlin.jvm.functions.Function0 onSwipe,
            kotlin.jvm.functions.Function2 onSaveFocus,
            kotlin.jvm.functions.Function3 swipeToNext,
            kotlin.jvm.functions.Function4 getSpin,
            kotlin.jvm.functions.Function3 applySpin,
            kotlin.jvm.functions.Function3 numVisiblePrevious,
            kotlin.jvm.functions.Function1 kindOfPreviewHeight,
            int numVisibleError,
            int countH1,
            int currentIndexX) {

        // Each parameter is stored as given, with no null checks or copies here. Lists, maps and
        // sets therefore remain the caller's instances, and any later change to them is what
        // DetailContent sees on replay.
        this.scope = instance;
        // The assignments run in field declaration order, so the constructor body, the field list
        // and the invoke call can be checked against each other line by line.
        this.contentId = id;
        this.meta = meta;
        this.uiState = uiState;
        this.onBack = privaViaRatingset;
        this.extras = result;
        this.position = position;
        this.items = kindOfDisposer;
        this.selectedIndex = expression;
        this.rows = snapshotStateList;
        this.showHeader = isestablishCollapsedPipAspectRatio;
        this.sourceMode = desktopPaneWith;
        this.nextToWatch = with7;
        this.tags = inResult;
        this.expandedKeys = historyStateMachineIdleDoNothing;
        this.seenKeys = set;
        this.isLoading = shouldStartRandomTitle;
        this.overlayStyle = saves;
        this.showOverlay = label;
        this.homeRatingsVisibility = meets;
        this.detailRatingsVisibility = protojsonUtil;
        this.showPosters = visible;
        this.showBadges = listState;
        this.badges = isSelected;
        this.layout = sortedEpisodes;
        this.columns = length;
        this.sections = firstVisibleIndex;
        this.title = onRatingLoaded;
        this.labels = statement;
        this.icons = scoringHasStartedOption;
        this.isFocused = isDetailHeaderVisible;
        this.subtitle = requestSourceCheckIsRequest;
        this.mdbRatings = getStartRecord;
        this.showRatings = playerBackStackEntry;
        this.ratingScore = shouldAddIconAfterDisappear;
        this.ratingItems = definedIfMetadataFailedState;
        this.width = isDetailsOpenedByUser;
        this.height = type;
        this.isCompact = isWallpaperDarkness;
        this.isTablet = orientationDegrees;
        this.label = loadedKeysForAutomaticPositioning;
        this.isSelected = performNewKeyAnimation;
        this.callbacks = updateStateForKey;
        this.video = audioPlayer;
        this.traktReview = schedulePeriodicProgressCheck;
        this.onActionB0 = onProgress;
        this.onActionC0 = completionReported;
        this.onActionD0 = onMediaStarted;
        this.onActionE0 = onDoubleTap;
        this.onActionF0 = menuVisible;
        this.onActionG0 = playPause;
        this.onActionH0 = onLongPress;
        this.isFlagI0 = onMenuSelected;
        this.onTapJ0 = menuDelegate;
        this.onTapK0 = onFree;
        this.onTapL0 = lockState;
        this.onTapM0 = onActionSelected;
        this.onActionN0 = onCloseMenu;
        this.onActionO0 = onPremiumUpsellTapped;
        this.onActionP0 = onSubtitlesClick;
        this.onActionQ0 = onAudioClick;
        this.onActionR0 = onQualityClick;
        this.onActionS0 = onSpeedClick;
        this.textT0 = originalPlaybackSpeed;
        this.textU0 = target;
        this.isFlagV0 = keyAndRating;
        this.isFlagW0 = isValidForExtraction;
        this.isFlagX0 = isRequireChat;
        this.isFlagY0 = onMissingSubtitle;
        this.isFlagZ0 = playbackSpeedAvailableInOfflineMode;
        this.isFlagA0 = result2;
        this.isFlagB0 = seekBackWatch;
        this.textC0 = audioTrackLabel;
        this.textD0 = streamInfoText;
        this.textE0 = onAudioTrackSelected;
        this.trailer = backgroundTextureView;
        this.countG0 = onSubtitleClick;
        this.durationH0 = oldIndex;
        this.handlerI0 = lockAspectRatio;
        this.handlerJ0 = onBackendChange;
        this.onTapK0Ext = updateStatus;
        this.onTapL0Ext = referenceItem;
        this.onActionM0Ext = value;
        this.onTapN0Ext = oldValue;
        this.onTapO0Ext = sortedIndex;
        this.onTapP0Ext = calculateRectanglesAndWeights;
        this.onTapQ0Ext = getScore;
        this.onActionR0Ext = onTempSolutionSelected;
        this.onActionS0Ext = onTempNoSolutionSelected;
        this.onActionT0Ext = confidence;
        this.onTapU0Ext = confidenceError;
        this.onTapV0Ext = newRectangle;
        this.onTapW0Ext = mutableIntStateOf;
        this.indexX0 = currentSlotForRecordId;
        this.indexY0 = mediaID;
        this.indexZ0 = updateStateForMediaId;
        this.onTapA1 = onSwipe;
        // The this qualifier is needed because the parameter has the field's name; without it the
        // parameter would be assigned to itself and the final field left unassigned, which the
        // compiler rejects.
        this.onSaveFocus = onSaveFocus;
        this.handlerB1 = swipeToNext;
        this.handlerC1 = getSpin;
        this.handlerD1 = applySpin;
        this.handlerE1 = numVisiblePrevious;
        this.onActionF1 = kindOfPreviewHeight;
        this.indexG1 = numVisibleError;
        // The same shadowing applies as for onSaveFocus, so countH1 must also be written through
        // this.
        this.countH1 = countH1;
        this.countI1 = currentIndexX;
    }

    /**
     * Replays the captured call; the first argument is cast to Composer, so anything else fails
     * with ClassCastException before DetailContent runs.
     */
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Or-ing in 1 sets the lowest bit of indexG1 before updateChangedFlags sees it: for
        // example 6 (binary 110) becomes 7 (binary 111), while a value that already has the bit,
        // such as 7, stays unchanged.
        int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(indexG1 | 0b00000000_00000000_00000000_00000001);
        int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(countH1);
        // After i3 the call appends eight literal zeros, so those eight positions of DetailContent
        // always receive 0 on replay.
        int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(countI1);
        // The composer comes right after the last captured argument and before the three flag
        // values. DetailContent's parameter order must match this call exactly, or same-typed
        // values shift silently.
        DetailScreenKt.DetailContent(
                scope, contentId, meta, uiState, onBack, extras, position, items, selectedIndex, rows,
                showHeader, sourceMode, nextToWatch, tags, expandedKeys, seenKeys, isLoading,
                overlayStyle, showOverlay, homeRatingsVisibility, detailRatingsVisibility, showPosters,
                showBadges, badges, layout, columns, sections, title, labels, icons, isFocused,
                subtitle, mdbRatings, showRatings, ratingScore, ratingItems, width, height,
                isCompact, isTablet, label, isSelected, callbacks, video, traktReview,
                onActionB0, onActionC0, onActionD0, onActionE0, onActionF0, onActionG0, onActionH0,
                isFlagI0, onTapJ0, onTapK0, onTapL0, onTapM0, onActionN0, onActionO0, onActionP0, onActionQ0,
                onActionR0, onActionS0, textT0, textU0,
                isFlagV0, isFlagW0, isFlagX0, isFlagY0, isFlagZ0, isFlagA0, isFlagB0,
                textC0, textD0, textE0, trailer, countG0, durationH0,
                handlerI0, handlerJ0,
                onTapK0Ext, onTapL0Ext, onActionM0Ext, onTapN0Ext, onTapO0Ext, onTapP0Ext, onTapQ0Ext,
                onActionR0Ext, onActionS0Ext, onActionT0Ext, onTapU0Ext, onTapV0Ext, onTapW0Ext, indexX0, indexY0, indexZ0, onTapA1, onSaveFocus,
                handlerB1, handlerC1, handlerD1, handlerE1, onActionF1,
                composer, i, i2, i3, 0, 0, 0, 0, 0, 0, 0, 0);
        // Function2 must return an Object, and Unit.INSTANCE is the Kotlin value for a call that
        // yields nothing.
        return Unit.INSTANCE;
    }
}
