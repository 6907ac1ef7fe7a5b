package app.home;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The type of transform and items depends on kind, so each case casts them for its own use.
 */
public final class IndexedMapper implements Function2 {
    public final int kind;
    public final Function transform;
    public final Object items;

    public IndexedMapper(Function transform, Object items, int i) {
        this.kind = i;
        this.transform = transform;
        this.items = items;
    }

    // Cases 0, 1 and the default return the span of the item at the given index.
    @Override
    public final Object invoke(Object value, Object value2) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope composeScope = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) value;
                int composeIndex = ((Number) value2).intValue();
                // items must be a List and the index must be in range, or get throws. The span
                // from the transform is passed on as it is.
                return (androidx.compose.foundation.lazy.grid.GridItemSpan) ((Function2) this.transform).invoke(composeScope, ((List) this.items).get(composeIndex));
            case 1:
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope composeScope2 = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) value;
                int composeIndex2 = ((Number) value2).intValue();
                return (androidx.compose.foundation.lazy.grid.GridItemSpan) ((Function2) this.transform).invoke(composeScope2, ((List) this.items).get(composeIndex2));
            case 2:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
                int changed = ((Number) value2).intValue();
                androidx.compose.runtime.Composer composerImpl = composer;
                // shouldExecute decides from the low bits of changed whether the content runs. When it returns
                // false, skipToGroupEnd skips the group, leaving the earlier output in place.
                if (composerImpl.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ((Function3) this.transform).invoke(this.items, composer, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope composeScope3 = (androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope) value;
                int composeIndex3 = ((Number) value2).intValue();
                return (androidx.compose.foundation.lazy.grid.GridItemSpan) ((Function2) this.transform).invoke(composeScope3, ((List) this.items).get(composeIndex3));
        }
    }
}
