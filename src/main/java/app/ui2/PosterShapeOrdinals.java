/*
 * Maps PosterShape ordinals to case numbers: POSTER to 1, LANDSCAPE to 2 and SQUARE to 3, with any
 * other shape left at 0. Each entry sits in its own try, so a constant absent at runtime leaves 0
 * rather than stopping class initialization.
 */
package app.ui2;

import com.sysalin.tv.domain.model.PosterShape;

public abstract class PosterShapeOrdinals {
    public static final int[] $SwitchMap$com$sysalin$tv$domain$model$PosterShape;

    static {
        int[] mapping = new int[PosterShape.values().length];
        try {
            mapping[PosterShape.POSTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.LANDSCAPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PosterShape.SQUARE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$sysalin$tv$domain$model$PosterShape = mapping;
    }
}
