package app.ui.locals;

import store.WatchStore;

import screen.Palette;
import screen.UiState;
import screen.ScreenActions;
import screen.ScreenProvider;
import screen.ScreenConfig;
import screen.ContentKind;
import screen.ScreenStyle;
import screen.ScreenColors;
import screen.LayoutDimens;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import listeners.ScreenListener;

import androidx.compose.ui.Modifier;
import app.media.util.MediaUtils;

/**
 * Holds every argument of one MediaUtils.MarkdownTextBlock call so that the same call can be
 * replayed with a fresh composer.
 */
public final class ScreenContent implements Function2 {
    public final String title;
    public final ContentKind contentType;
    public final UiState uiState;
    public final Modifier modifier;
    public final Palette palette;
    public final ScreenConfig config;
    public final WatchStore insets;
    public final WatchStore spacing;
    public final ScreenActions actions;
    public final ScreenStyle style;
    public final LayoutDimens dimens;
    public final ScreenListener listener;
    public final ScreenColors colors;
    public final ScreenProvider provider;
    public final Function3 contentSlot;
    public final Function5 trailingSlot;
    public final Function3 headerSlot;
    public final int changedBits;
    public final int defaultBits;

    public ScreenContent(
            String title,
            ContentKind contentType,
            UiState uiState,
            Modifier modifier,
            Palette palette,
            ScreenConfig config,
            WatchStore insets,
            WatchStore spacing,
            ScreenActions actions,
            ScreenStyle style,
            LayoutDimens dimens,
            ScreenListener listener,
            ScreenColors colors,
            ScreenProvider provider,
            Function3 contentSlot,
            Function5 trailingSlot,
            Function3 headerSlot,
            int changedBits,
            int defaultBits
    ) {
        this.title = title;
        this.contentType = contentType;
        this.uiState = uiState;
        this.modifier = modifier;
        this.palette = palette;
        this.config = config;
        this.insets = insets;
        this.spacing = spacing;
        this.actions = actions;
        this.style = style;
        this.dimens = dimens;
        this.listener = listener;
        this.colors = colors;
        this.provider = provider;
        this.contentSlot = contentSlot;
        this.trailingSlot = trailingSlot;
        this.headerSlot = headerSlot;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of changedBits is always set before the value is passed on, whatever the
        // caller stored. defaultBits gets the same i_2.I call with no bit change.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        int defaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(defaultBits);

        // Arguments are positional and match the fields one to one. composer, changed and defaults
        // must stay last, in that order.
        MediaUtils.MarkdownTextBlock(
                title,
                contentType,
                uiState,
                modifier,
                palette,
                config,
                insets,
                spacing,
                actions,
                style,
                dimens,
                listener,
                colors,
                provider,
                contentSlot,
                trailingSlot,
                headerSlot,
                composer,
                changed,
                defaults
        );

        return Unit.INSTANCE;
    }
}
