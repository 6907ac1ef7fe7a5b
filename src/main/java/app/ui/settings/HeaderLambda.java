/*
 * Captures the full argument list of one ImageContentKt.ImageContent call so a recomposition scope
 * can draw that content again without its parent. invoke casts its first argument to the Composer,
 * passes every captured value in the original order, and forwards defaultFlags so parameters that
 * were defaulted on the first call stay defaulted. Each restart passes a fixed value through
 * updateChangedFlags.
 */
package app.ui.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.catalog.CatalogShape;
import headers.HeaderItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes ImageContentKt.ImageContent with the captured arguments.
public final class HeaderLambda implements Function2 {

    public final ImageContentState state;

    public final HeaderItem headerItem;

    public final String title;

    public final String subtitle;

    public final String description;

    public final String caption;

    public final String label;

    public final boolean focused;

    /**
     * Callbacks and strings are stored as given, so a restart reuses these exact references.
     */
    public final Function0 onClick;

    public final Function0 onLongClick;

    public final String badge;

    public final CatalogShape catalogShape;

    public final boolean highlighted;

    public final Function0 onPrimaryAction;

    public final Function0 onSecondaryAction;

    /**
     * Bitmask telling ImageContent which parameters take their default values; passed on
     * unchanged.
     */
    public final int defaultFlags;

    public HeaderLambda(ImageContentState state, HeaderItem headerItem, String title, String subtitle, String description, String caption, String label, boolean focused, Function0 onClick, Function0 onLongClick, String badge, CatalogShape catalogShape, boolean highlighted, Function0 onPrimaryAction, Function0 onSecondaryAction, int changed, int defaultFlags) {
        this.state = state;
        this.headerItem = headerItem;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.caption = caption;
        this.label = label;
        this.focused = focused;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.badge = badge;
        this.catalogShape = catalogShape;
        this.highlighted = highlighted;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(71);
        // Argument order must match ImageContent's signature exactly, because the six String and
        // four Function0 arguments could be swapped among themselves without any compile error.
        ImageContentKt.ImageContent(this.state, this.headerItem, this.title, this.subtitle, this.description, this.caption, this.label, this.focused, this.onClick, this.onLongClick, this.badge, this.catalogShape, this.highlighted, this.onPrimaryAction, this.onSecondaryAction, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
