package app.ui.locals;

import androidx.compose.runtime.ProvidableCompositionLocal;
import g1.i_2;
import g1.w_2;

/**
 * Builds each local once, at class initialization, from a LocalDefaultFactory kind. The kinds in
 * the static block must stay matched to the cases in LocalDefaultFactory.
 */
public abstract class AppLocals {
    public static final ProvidableCompositionLocal resetService;
    public static final ProvidableCompositionLocal alternateResetService;
    public static final ProvidableCompositionLocal referenceLinkHandler;
    public static final w_2 markdownColors;
    public static final w_2 markdownTypography;
    public static final ProvidableCompositionLocal padding;
    public static final w_2 markdownDimens;
    public static final ProvidableCompositionLocal imageTransformer;
    public static final w_2 markdownStyle;
    public static final w_2 markdownLayout;
    public static final w_2 markdownConfig;
    public static final w_2 markdownAnimations;

    static {
        // Only resetService, alternateResetService, markdownStyle, markdownLayout and
        // markdownConfig get kinds that return a value. All the others use kinds that throw.
        LocalDefaultFactory resetFactory = new LocalDefaultFactory(0);
        ProvidableCompositionLocal resetLocal = new ProvidableCompositionLocal(resetFactory);
        resetService = resetLocal;
        LocalDefaultFactory alternateResetFactory = new LocalDefaultFactory(5);
        ProvidableCompositionLocal alternateResetLocal = new ProvidableCompositionLocal(alternateResetFactory);
        alternateResetService = alternateResetLocal;
        LocalDefaultFactory referenceLinkFactory = new LocalDefaultFactory(6);
        ProvidableCompositionLocal referenceLinkLocal = new ProvidableCompositionLocal(referenceLinkFactory);
        referenceLinkHandler = referenceLinkLocal;
        markdownColors = i_2.f(new LocalDefaultFactory(7));
        markdownTypography = i_2.f(new LocalDefaultFactory(8));
        LocalDefaultFactory paddingFactory = new LocalDefaultFactory(9);
        ProvidableCompositionLocal paddingLocal = new ProvidableCompositionLocal(paddingFactory);
        padding = paddingLocal;
        markdownDimens = i_2.f(new LocalDefaultFactory(10));
        LocalDefaultFactory imageTransformerFactory = new LocalDefaultFactory(11);
        ProvidableCompositionLocal imageTransformerLocal = new ProvidableCompositionLocal(imageTransformerFactory);
        imageTransformer = imageTransformerLocal;
        markdownStyle = i_2.f(new LocalDefaultFactory(1));
        markdownLayout = i_2.f(new LocalDefaultFactory(2));
        markdownConfig = i_2.f(new LocalDefaultFactory(3));
        markdownAnimations = i_2.f(new LocalDefaultFactory(4));
    }
}
