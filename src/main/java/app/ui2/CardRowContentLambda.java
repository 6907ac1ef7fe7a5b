/*
 * Defers one of two row composables behind a Compose Function2. The constructor that takes a
 * modifier first sets kind 0 and later draws ContentComposables.CardRow, and the one that takes a
 * String first sets kind 1 and draws SourceCardRow. The name and source fields are typed Object so
 * both shapes of data fit, and invoke casts them back according to kind.
 */
package app.ui2;

import addons.AddonSource;
import graphics.IconAsset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardRowContentLambda implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    /**
     * Holds an IconAsset when kind is 0 and a String when kind is 1. A cast in invoke fails if
     * this does not match kind.
     */
    public final Object name;
    /**
     * Holds an Integer index when kind is 0 and an AddonSource when kind is 1.
     */
    public final Object source;
    public final String value;
    public final int defaults;
    public final int changedBits;
    public final int kind;

    public CardRowContentLambda(String value, String name, AddonSource source, androidx.compose.ui.Modifier modifier, float size, int changedBits, int defaults) {
        this.kind = 1;
        this.value = value;
        this.name = name;
        this.source = source;
        this.modifier = modifier;
        this.size = size;
        this.changedBits = changedBits;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        // The two constructors only ever set 0 or 1, so the default branch is the kind 1 path.
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // changedBits always has its low bit set before it reaches updateChangedFlags.
                int I$changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                // CardRow takes the modifier first, while SourceCardRow below takes it after the
                // source. Each call keeps its own order.
                ContentComposables.CardRow(
                        this.modifier,
                        this.value,
                        (IconAsset) this.name,
                        this.size,
                        (Integer) this.source,
                        composer,
                        I$changed,
                        this.defaults);

                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int I$changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);

                ContentComposables.SourceCardRow(
                        this.value,
                        (String) this.name,
                        (AddonSource) this.source,
                        this.modifier,
                        this.size,
                        composer2,
                        I$changed2,
                        this.defaults);

                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 0 and stores the icon in name and the index in source, the slots that case 0 casts
     * back to IconAsset and Integer.
     */
    public CardRowContentLambda(androidx.compose.ui.Modifier modifier, String value, IconAsset icon, float size, Integer index, int changedBits, int defaults) {
        this.kind = 0;
        this.modifier = modifier;
        this.value = value;
        this.name = icon;
        this.size = size;
        this.source = index;
        this.changedBits = changedBits;
        this.defaults = defaults;
    }
}
