/*
 * Re-enters the MediaTypeSection composable with twelve captured arguments when the Compose
 * runtime invokes it with a Composer.
 */
package app.ui;

import com.sysalin.tv.domain.model.TmdbCollectionMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaTypeEditor implements Function2 {
    public final TmdbCollectionMediaType f$0;
    public final boolean f$1;
    public final int f$10;
    public final int f$11;
    public final String f$2;
    public final Function1 f$3;
    public final Function1 f$4;
    public final Function1 f$5;
    public final boolean f$6;
    public final boolean f$7;
    public final boolean f$8;
    public final boolean f$9;

    /**
     * Stores each argument in the field numbered by its position, f$0 for the first through f$11
     * for the last.
     */
    public MediaTypeEditor(TmdbCollectionMediaType mediaType, boolean enabled, String text, Function1 callback, Function1 callback2, Function1 callback3, boolean flag, boolean flag2, boolean flag3, boolean flag4, int changed, int defaults) {
        this.f$0 = mediaType;
        this.f$1 = enabled;
        this.f$2 = text;
        this.f$3 = callback;
        this.f$4 = callback2;
        this.f$5 = callback3;
        this.f$6 = flag;
        this.f$7 = flag2;
        this.f$8 = flag3;
        this.f$9 = flag4;
        this.f$10 = changed;
        this.f$11 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).intValue();
        // The runtime's own mask is ignored; the captured changed mask gets bit 1 set before
        // updateChangedFlags, so f$10 of 6 becomes 7.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.f$10 | 1);
        // f$0 through f$9 go to MediaTypeSection in field order, and f$11 is passed unchanged as
        // its defaults mask.
        CollectionEditorComponentsKt.MediaTypeSection(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, $composer, flags, this.f$11);
        return Unit.INSTANCE;
    }
}
