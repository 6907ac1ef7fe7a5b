/*
 * Maps a list index to a key value, reading the captured items list in one of six ways chosen by
 * kind. Kinds 0 to 4 fetch the item with getOrNull and return null when the index is out of range.
 * Kind 5 and the default use List.get, which throws for a bad index. Keys come from ids, from an
 * id and name combined with the index, from a name() string, or from an ARGB color int.
 */
package app.ui.detail;

import com.sysalin.tv.data.local.CatalogStore;
import com.sysalin.tv.domain.model.MetaPreview;
import com.sysalin.tv.domain.model.TraktCommentReview;
import com.sysalin.tv.domain.model.Video;

import java.util.List;

import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ItemKeyProvider implements Function1 {
    public final int kind;
    public final List items;

    public ItemKeyProvider(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a non-null Integer, because unboxing a null throws a
        // NullPointerException.
        final int index = (Integer)object;
        switch (this.kind) {
            default: {
                return androidx.compose.ui.graphics.bridge.ColorBridge.toArgb(androidx.compose.ui.graphics.bridge.ColorBridge.value(this.items.get(index)));
            }
            case 5: {
                // Items are Triples whose first element is a CatalogStore, and the key is that
                // store's name().
                return ((CatalogStore)((Triple)this.items.get(index)).getFirst()).name();
            }
            // Items wrap a MetaPreview in a PreviewItem. The key uses the same itemKey call as
            // kinds 0 and 3, so equal previews yield equal keys across these kinds.
            case 4: {
                final PreviewItem entry = (PreviewItem)CollectionsKt.getOrNull(this.items, index);
                if (entry != null) {
                    final MetaPreview preview = entry.preview;
                    return CommentOverlayEvent.itemKey(index, preview.getId(), preview.getName());
                }
                return null;
            }
            case 3: {
                final MetaPreview preview = (MetaPreview)CollectionsKt.getOrNull(this.items, index);
                return preview != null ? CommentOverlayEvent.itemKey(index, preview.getId(), preview.getName()) : null;
            }
            case 2: {
                final Video video = (Video)CollectionsKt.getOrNull(this.items, index);
                return video != null ? video.getId() : null;
            }
            case 1: {
                final TraktCommentReview review = (TraktCommentReview)CollectionsKt.getOrNull(this.items, index);
                return review != null ? Long.valueOf(review.getId()) : null;
            }
            case 0: {
                final MetaPreview preview = (MetaPreview)CollectionsKt.getOrNull(this.items, index);
                return preview != null ? CommentOverlayEvent.itemKey(index, preview.getId(), preview.getName()) : null;
            }
        }
    }
}
