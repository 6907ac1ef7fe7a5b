/*
 * A Compose content lambda that captures every argument of a poster card when it is constructed.
 * When invoked with a Composer, it forwards them in constructor order to DebugLog.PosterCard, with
 * fixed changed flags. Several field names differ from the constructor parameter they hold, so the
 * constructor is the guide to what each field carries.
 */
package app.home;

import com.sysalin.tv.domain.model.FocusedPosterTrailerPlaybackTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PosterCardLambda implements Function2 {
    public final float cornerRadius;
    public final Function3 onKey;
    public final Function1 onResize;
    public final float width;
    public final float height;
    public final boolean focused;
    public final Function1 onPlay;
    public final CatalogPreview viewState;
    public final boolean selected;
    public final Function0 onEnter;
    public final Function1 onTrailer;
    /**
     * A Compose State, passed to PosterCard in seventh position.
     */
    public final androidx.compose.runtime.State modifier;
    public final boolean watched;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onExit;
    public final float elevation;
    public final boolean showTitle;
    /**
     * Holds the onInstall MutableState argument.
     */
    public final androidx.compose.runtime.MutableState colors;
    public final float spacing;
    public final Function0 onFocus;
    public final Function2 onScroll;
    public final card.CardItem cardStyle;
    public final Function1 onBlur;
    /**
     * Holds the showUpdateBadge argument.
     */
    public final boolean showProgress;
    public final FocusedPosterTrailerPlaybackTarget trailerTarget;
    public final Function0 onMenu;
    public final Function0 onInfo;
    /**
     * Holds a Modifier, passed as the last card argument.
     */
    public final androidx.compose.ui.Modifier onDismiss;
    public final boolean isInstalling;
    /**
     * Holds the FocusRequester, passed as the third argument.
     */
    public final androidx.compose.ui.focus.FocusRequester actions;

    /**
     * The parameter order matches the argument order of the PosterCard call in invoke, not the
     * field declaration order.
     */
    public PosterCardLambda(CatalogPreview viewState, card.CardItem cardStyle, androidx.compose.ui.focus.FocusRequester actions, boolean showTitle, boolean showUpdateBadge, boolean isInstalling, androidx.compose.runtime.State modifier, float cornerRadius, float elevation, float width, float height, float spacing, boolean focused, boolean selected, boolean watched, FocusedPosterTrailerPlaybackTarget trailerTarget, Function0 onClick, Function0 onLongClick, Function0 onFocus, Function1 onBlur, Function0 onMenu, Function1 onPlay, Function0 onInfo, Function1 onTrailer, Function3 onKey, Function2 onScroll, Function0 onEnter, Function0 onExit, Function1 onResize, androidx.compose.runtime.MutableState onInstall, androidx.compose.ui.Modifier onDismiss, int i) {
        this.viewState = viewState;
        this.cardStyle = cardStyle;
        this.actions = actions;
        this.showTitle = showTitle;
        this.showProgress = showUpdateBadge;
        this.isInstalling = isInstalling;
        this.modifier = modifier;
        this.cornerRadius = cornerRadius;
        this.elevation = elevation;
        this.width = width;
        this.height = height;
        this.spacing = spacing;
        this.focused = focused;
        this.selected = selected;
        this.watched = watched;
        this.trailerTarget = trailerTarget;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onMenu = onMenu;
        this.onPlay = onPlay;
        this.onInfo = onInfo;
        this.onTrailer = onTrailer;
        this.onKey = onKey;
        this.onScroll = onScroll;
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.onResize = onResize;
        this.colors = onInstall;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        // The cast throws if invoke is called with anything other than a Composer.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        ((Integer) value2).intValue();
        // The caller's changed flags are unboxed but not used; androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go in the same order the constructor received them. Reordering the fields
        // changes nothing, but reordering this call would send values to the wrong parameters.
        DebugLog.PosterCard(this.viewState, this.cardStyle, this.actions, this.showTitle, this.showProgress, this.isInstalling, this.modifier, this.cornerRadius, this.elevation, this.width, this.height, this.spacing, this.focused, this.selected, this.watched, this.trailerTarget, this.onClick, this.onLongClick, this.onFocus, this.onBlur, this.onMenu, this.onPlay, this.onInfo, this.onTrailer, this.onKey, this.onScroll, this.onEnter, this.onExit, this.onResize, this.colors, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
