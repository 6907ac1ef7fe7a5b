/*
 * Acts as a restart lambda for a Markdown composable. invoke ignores the changed value it receives
 * and rebuilds both changed words from the bits stored at construction. It then passes them, with
 * the stored values, to MarkdownKt.Markdown.
 */
package app.ui.locals;

import org.intellij.markdown.flavours.MarkdownFlavourDescriptor;
import org.intellij.markdown.parser.MarkdownParser;

import com.mikepenz.markdown.model.MarkdownPadding;
import com.mikepenz.markdown.model.MarkdownTypography;
import com.mikepenz.markdown.model.ImageTransformer;
import com.mikepenz.markdown.model.ReferenceLinkHandler;
import com.mikepenz.markdown.model.MarkdownDimens;
import com.mikepenz.markdown.model.MarkdownColors;
import com.mikepenz.markdown.model.MarkdownAnnotator;
import com.mikepenz.markdown.model.MarkdownAnimations;
import com.mikepenz.markdown.model.MarkdownExtendedSpans;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

import com.mikepenz.markdown.compose.components.MarkdownComponents;

import androidx.compose.ui.Modifier;
import com.mikepenz.markdown.compose.MarkdownKt;

/**
 * Holds every argument of one MarkdownKt.Markdown call so that the same call can be
 * replayed with a fresh composer.
 */
public final class ScreenContent implements Function2 {
    public final String title;
    public final MarkdownColors contentType;
    public final MarkdownTypography uiState;
    public final Modifier modifier;
    public final MarkdownPadding palette;
    public final MarkdownDimens config;
    public final MarkdownFlavourDescriptor insets;
    public final MarkdownParser spacing;
    public final ImageTransformer actions;
    public final MarkdownAnnotator style;
    public final MarkdownExtendedSpans dimens;
    public final MarkdownComponents listener;
    public final MarkdownAnimations colors;
    public final ReferenceLinkHandler provider;
    /**
     * contentSlot and headerSlot are both Function3, so swapping them at construction compiles but
     * exchanges which slot each lambda fills.
     */
    public final Function3 contentSlot;
    public final Function5 trailingSlot;
    public final Function3 headerSlot;
    /**
     * The caller's first changed word; invoke ORs in bit 0 before passing it on.
     */
    public final int changedBits;
    /**
     * Run through updateChangedFlags and then re-laid out in invoke before reaching Markdown.
     */
    public final int defaultBits;

    public ScreenContent(
            String title,
            MarkdownColors contentType,
            MarkdownTypography uiState,
            Modifier modifier,
            MarkdownPadding palette,
            MarkdownDimens config,
            MarkdownFlavourDescriptor insets,
            MarkdownParser spacing,
            ImageTransformer actions,
            MarkdownAnnotator style,
            MarkdownExtendedSpans dimens,
            MarkdownComponents listener,
            MarkdownAnimations colors,
            ReferenceLinkHandler provider,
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
        // Bit 0 forces the replayed call to run instead of skipping.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Example for the re-layout below: a defaults value of 0x31 keeps its low four bits 0x1
        // and moves 0x30 up three places to 0x180, giving 0x181.
        int defaults = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(defaultBits);

        // Arguments are positional and match the fields one to one, except the library's inline-content
        // slot after dimens, which this call leaves at its default (null, default bit 11); defaults is
        // the second changed word, widened by that slot's three bits. composer and the three ints
        // must stay last, in that order.
        MarkdownKt.Markdown(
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
                null,
                listener,
                colors,
                provider,
                contentSlot,
                trailingSlot,
                headerSlot,
                composer,
                changed,
                (defaults & 0xF) | ((defaults & ~0xF) << 3),
                1 << 11
        );

        // Markdown's output goes through the composer, so invoke returns Unit.
        return Unit.INSTANCE;
    }
}
