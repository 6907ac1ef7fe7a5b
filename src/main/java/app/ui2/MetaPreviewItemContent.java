/*
 * Item content for a lazy list of MetaPreview cards. invoke takes an item index, a Composer and
 * flag bits, then looks the index up in $metaItems. It shows MetaPreviewCards.MetaPreviewCard with
 * $compact and $highlighted, or skips the group when the flags allow.
 */
package app.ui2;

import java.util.List;
import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class MetaPreviewItemContent implements Function3 {
    public final List $metaItems;
    public final boolean $compact;
    public final boolean $highlighted;

    public MetaPreviewItemContent(List metaItems, boolean compact, boolean highlighted) {
        this.$metaItems = metaItems;
        this.$compact = compact;
        this.$highlighted = highlighted;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = (Integer) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changedFlags = (Integer) obj3;
        // If bits 1–2 (mask 6) are both clear, they are filled in from the index: 4 when changed(index)
        // returns true, 2 otherwise.
        if ((changedFlags & 6) == 0) {
            changedFlags |= composer.changed(intValue) ? 4 : 2;
        }
        // Mask 19 keeps bits 0, 1 and 4, and 18 is bits 1 and 4. Tracing flags 16 with an
        // unchanged index: 16|2 is 18, and 18&19 is 18, so shouldCompose is false.
        boolean shouldCompose = (changedFlags & 19) != 18;
        int forceFlag = changedFlags & 1;
        androidx.compose.runtime.Composer composerImpl = composer;
        if (composerImpl.shouldExecute(shouldCompose, forceFlag)) {
            // getOrNull gives null for an index outside $metaItems, so a stale index draws nothing
            // and just returns Unit.INSTANCE.
            MetaPreview metaPreview = (MetaPreview) CollectionsKt.getOrNull(this.$metaItems, intValue);
            if (metaPreview == null) {
                return Unit.INSTANCE;
            }
            MetaPreviewCards.MetaPreviewCard(metaPreview, this.$compact, this.$highlighted, composer, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
