/*
 * One Function2 class serves six different composable call sites. Each constructor sets kind to a
 * fixed value and packs its arguments into the shared slots first to fifth, onAction, enabled and
 * changedFlags. invoke then switches on kind, casts the slots back and calls the matching
 * composable. The slot each argument lands in differs per constructor, so the casts in each case
 * must mirror the stores in the matching constructor, or invoke fails with ClassCastException.
 * Flag handling also differs: most cases OR bit 0 into changedFlags before updateChangedFlags,
 * case 2 uses a fixed constant and forwards changedFlags as a second word, and case 3 passes
 * changedFlags as an ordinary argument.
 */
package app.ui.detail;

import app.player.ControlsKt;
import app.player.ContentHelpers;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose calls invoke with a Composer and an Integer. Every kind ignores the Integer's value
 * apart from a null check.
 */
public final class SubtitlesContent implements Function2 {
    // Selects which composable this lambda forwards to.
    public final int kind;
    /**
     * first to fifth hold different types per kind. The constructor that sets that kind value
     * defines what each slot holds.
     */
    public final Object first;
    /**
     * Holds change flags for kinds 0, 1, 4 and 5, a second flag word for kind 2, and a plain int
     * argument for kind 3.
     */
    public final int changedFlags;
    public final Object second;
    public final Function0 onAction;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * For kind 5 this carries isHistoryRemovalLoading rather than an enabled state.
     */
    public final boolean enabled;

    /**
     * Kind 3 is read back in case 3 and forwarded to ControlsKt.showControls.
     */
    public SubtitlesContent(com.sysalin.tv.data.local.PlaybackCallbackHolder playbackCallbackHolder, int changedFlags, androidx.compose.foundation.lazy.LazyListState continueWatchingCarouselController, Function0 onAction, Map embeddingDecisions, Function1 onEmbeddingDecisionResolved, Function1 onSubtitleResolved, boolean enabled, int size) {
        this.kind = 3;
        this.first = (Object)playbackCallbackHolder;
        this.changedFlags = changedFlags;
        this.second = (Object)continueWatchingCarouselController;
        this.onAction = onAction;
        this.third = (Object)embeddingDecisions;
        this.fourth = (Object)onEmbeddingDecisionResolved;
        this.fifth = (Object)onSubtitleResolved;
        this.enabled = enabled;
    }

    /**
     * No case matches kind 5, so it is handled by the default branch, which any unlisted kind
     * value would also reach.
     */
    public SubtitlesContent(app.home.ContentItem item, Function0 onRemoveHistory, Function0 onDismiss, Function0 onResetProgressDownloadedOnly, Function0 onResetProgressAlways, boolean isHistoryRemovalLoading, Function0 onGoToEpisode, int size) {
        this.kind = 5;
        this.first = (Object)item;
        this.onAction = onRemoveHistory;
        this.fifth = (Object)onDismiss;
        this.second = (Object)onResetProgressDownloadedOnly;
        this.third = (Object)onResetProgressAlways;
        this.enabled = isHistoryRemovalLoading;
        this.fourth = (Object)onGoToEpisode;
        this.changedFlags = size;
    }

    /**
     * For kind 2, onViewClick goes into fifth and is passed to invokeCard as the second click
     * callback.
     */
    public SubtitlesContent(String text, androidx.compose.ui.graphics.painter.Painter image, boolean enabled, Function0 onAction, Function0 onViewClick, androidx.compose.ui.focus.FocusRequester requester, androidx.compose.ui.Modifier modifier, int focusMod, int size) {
        this.kind = 2;
        this.first = (Object)text;
        this.second = (Object)image;
        this.enabled = enabled;
        this.onAction = onAction;
        this.fifth = (Object)onViewClick;
        this.third = (Object)requester;
        this.fourth = (Object)modifier;
        this.changedFlags = size;
    }

    /**
     * Kind 0 is forwarded to SubtitlesSectionKt.SubtitlesSection.
     */
    public SubtitlesContent(String primaryText, String secondaryText, String url, boolean enabled, String extraText, Function0 onClick, Function0 onViewClick, int focusMod) {
        this.kind = 0;
        this.first = (Object)primaryText;
        this.second = (Object)secondaryText;
        this.third = (Object)url;
        this.enabled = enabled;
        this.fourth = (Object)extraText;
        this.onAction = onClick;
        this.fifth = (Object)onViewClick;
        this.changedFlags = focusMod;
    }

    /**
     * For kind 1, onSelect sits in fourth and modifier in fifth.
     */
    public SubtitlesContent(String primaryText, String secondaryText, String tertiaryText, boolean enabled, Function1 onSelect, androidx.compose.ui.Modifier modifier, Function0 onAction, int focusMod) {
        this.kind = 1;
        this.first = (Object)primaryText;
        this.second = (Object)secondaryText;
        this.third = (Object)tertiaryText;
        this.enabled = enabled;
        this.fourth = (Object)onSelect;
        this.fifth = (Object)modifier;
        this.onAction = onAction;
        this.changedFlags = focusMod;
    }

    /**
     * Kind 4 is forwarded to SearchBoxKt.invokeBox, with content stored in fourth and
     * onSearchError in fifth.
     */
    public SubtitlesContent(String videoId, String label, boolean enabled, Function0 onAction, androidx.compose.ui.focus.FocusRequester requester, Function0 onSearchError, androidx.compose.runtime.internal.ComposableLambda content, int focusMod) {
        this.kind = 4;
        this.first = (Object)videoId;
        this.second = (Object)label;
        this.enabled = enabled;
        this.onAction = onAction;
        this.third = (Object)requester;
        this.fifth = (Object)onSearchError;
        this.fourth = (Object)content;
        this.changedFlags = focusMod;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case casts the slots back to the types its constructor stored. Reading a slot as
        // the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                String primaryText = (String)this.first;
                String secondaryText = (String)this.second;
                String url = (String)this.third;
                String extraText = (String)this.fourth;
                Function0 onViewClick = (Function0)this.fifth;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).getClass();
                // For example, changedFlags 4 becomes 4 | 1 = 5 before updateChangedFlags.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SubtitlesSectionKt.SubtitlesSection(primaryText, secondaryText, url, this.enabled, extraText, this.onAction, onViewClick, composer, flags);
                return Unit.INSTANCE;
            case 1:
                String firstText = (String)this.first;
                String secondText = (String)this.second;
                String thirdText = (String)this.third;
                Function1 onSelect = (Function1)this.fourth;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.fifth;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).getClass();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                d9.v1_2.c(firstText, secondText, thirdText, this.enabled, onSelect, modifier, this.onAction, composer2, flags2);
                return Unit.INSTANCE;
            case 2:
                String text = (String)this.first;
                androidx.compose.ui.graphics.painter.Painter image = (androidx.compose.ui.graphics.painter.Painter)this.second;
                Function0 onClick = (Function0)this.fifth;
                androidx.compose.ui.focus.FocusRequester requester = (androidx.compose.ui.focus.FocusRequester)this.third;
                androidx.compose.ui.Modifier cardModifier = (androidx.compose.ui.Modifier)this.fourth;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).getClass();
                // This case uses a fixed constant instead of the stored value for the first flag
                // word, and passes changedFlags as the trailing argument.
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(449);
                ContentHelpers.invokeCard(text, image, this.enabled, this.onAction, onClick, requester, cardModifier, composer3, flags3, this.changedFlags);
                return Unit.INSTANCE;
            case 3:
                com.sysalin.tv.data.local.PlaybackCallbackHolder videoUrl = (com.sysalin.tv.data.local.PlaybackCallbackHolder)this.first;
                androidx.compose.foundation.lazy.LazyListState playbackManager = (androidx.compose.foundation.lazy.LazyListState)this.second;
                Map series = (Map)this.third;
                Function1 onResolved = (Function1)this.fourth;
                Function1 onSubtitle = (Function1)this.fifth;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).getClass();
                // Flags are updated from the constant 1, while changedFlags travels as the second
                // argument of showControls.
                int flags4 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                ControlsKt.showControls(videoUrl, this.changedFlags, playbackManager, (Function0)this.onAction, series, onResolved, onSubtitle, this.enabled, composer4, flags4);
                return Unit.INSTANCE;
            case 4:
                String videoId = (String)this.first;
                String label = (String)this.second;
                androidx.compose.ui.focus.FocusRequester boxRequester = (androidx.compose.ui.focus.FocusRequester)this.third;
                Function0 onSearchError = (Function0)this.fifth;
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda)this.fourth;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).getClass();
                int flags5 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                app.search.SearchBoxKt.invokeBox(videoId, label, this.enabled, (Function0)this.onAction, boxRequester, onSearchError, content, composer5, flags5);
                return Unit.INSTANCE;
            // Reached for kind 5, the value set by the ContentItem constructor.
            default:
                app.home.ContentItem item = (app.home.ContentItem)this.first;
                Function0 onDismiss = (Function0)this.fifth;
                Function0 onResetDownloadedOnly = (Function0)this.second;
                Function0 onResetAlways = (Function0)this.third;
                Function0 onGoToEpisode = (Function0)this.fourth;
                androidx.compose.runtime.Composer composer6 = (androidx.compose.runtime.Composer)obj;
                ((Integer)obj2).getClass();
                int flags6 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // enabled arrives here as the dialog's loading flag.
                app.ui2.ContinueWatchingCardsKt.RemoveItemDialog(item, (Function0)this.onAction, onDismiss, onResetDownloadedOnly, onResetAlways, this.enabled, onGoToEpisode, composer6, flags6);
                return Unit.INSTANCE;
        }
    }

}
