/*
 * Declares shared composition locals, each created once at class load with a LocalDefaultFactory
 * whose kind picks the value read when no provider is present. Five use staticCompositionLocalOf.
 * The other seven use compositionLocalOf with structural equality, so providing a value equal to
 * the previous one does not invalidate their readers.
 */
package app.ui.locals;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppLocals {
    /**
     * Default from kind 0: a bullet handler returning "•" for every item.
     */
    public static final ProvidableCompositionLocal resetService;
    /**
     * Default from kind 5: items are labelled listNumber + index plus a dot, so listNumber 1 at
     * index 2 gives "3.".
     */
    public static final ProvidableCompositionLocal alternateResetService;
    public static final ProvidableCompositionLocal referenceLinkHandler;
    public static final ProvidableCompositionLocal markdownColors;
    public static final ProvidableCompositionLocal markdownTypography;
    public static final ProvidableCompositionLocal padding;
    public static final ProvidableCompositionLocal markdownDimens;
    public static final ProvidableCompositionLocal imageTransformer;
    public static final ProvidableCompositionLocal markdownStyle;
    public static final ProvidableCompositionLocal markdownLayout;
    public static final ProvidableCompositionLocal markdownConfig;
    public static final ProvidableCompositionLocal markdownAnimations;

    static {
        // Each kind must match the LocalDefaultFactory branch that returns the type this local
        // holds; a wrong number yields a default of the wrong type.
        LocalDefaultFactory resetFactory = new LocalDefaultFactory(0);
        ProvidableCompositionLocal resetLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(resetFactory);
        resetService = resetLocal;
        LocalDefaultFactory alternateResetFactory = new LocalDefaultFactory(5);
        ProvidableCompositionLocal alternateResetLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(alternateResetFactory);
        alternateResetService = alternateResetLocal;
        LocalDefaultFactory referenceLinkFactory = new LocalDefaultFactory(6);
        ProvidableCompositionLocal referenceLinkLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(referenceLinkFactory);
        referenceLinkHandler = referenceLinkLocal;
        // Kinds 4 and 6 to 11 throw. So referenceLinkHandler, markdownColors, markdownTypography,
        // padding, markdownDimens, imageTransformer and markdownAnimations must be provided before
        // any read, or composition fails with IllegalStateException.
        markdownColors = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(7));
        markdownTypography = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(8));
        LocalDefaultFactory paddingFactory = new LocalDefaultFactory(9);
        ProvidableCompositionLocal paddingLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(paddingFactory);
        padding = paddingLocal;
        markdownDimens = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(10));
        LocalDefaultFactory imageTransformerFactory = new LocalDefaultFactory(11);
        ProvidableCompositionLocal imageTransformerLocal = androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(imageTransformerFactory);
        imageTransformer = imageTransformerLocal;
        // Kinds 1 to 3 return working objects, so markdownStyle, markdownLayout and markdownConfig
        // can be read without a provider.
        markdownStyle = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(1));
        markdownLayout = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(2));
        markdownConfig = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(3));
        markdownAnimations = androidx.compose.runtime.CompositionLocalKt.compositionLocalOf(androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy(), new LocalDefaultFactory(4));
    }
}
