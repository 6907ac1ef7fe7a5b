/*
 * Derives a value from two Compose states on each call. Kind 0 returns a card title or null, and
 * other kinds return the OR of two Boolean states.
 */
package app.home;

import androidx.compose.runtime.State;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.collections.immutable.ImmutableList;

public final class SectionTitleProvider implements Function0 {
    public final int kind;
    public final androidx.compose.runtime.State catalogState;
    public final androidx.compose.runtime.State indexState;

    public SectionTitleProvider(androidx.compose.runtime.State catalogState, androidx.compose.runtime.State indexState, int kind) {
        this.kind = kind;
        this.catalogState = catalogState;
        this.indexState = indexState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
            {
                // Title of the selected card, falling back to the first card.
                CatalogEntry value = (CatalogEntry) catalogState.getValue();
                if (value != null) {
                    ImmutableList carousel = value.data.items;
                    // getOrNull returns null for a negative or too-large index; for example, index
                    // 5 on a three-item carousel falls through to the first card's title.
                    CatalogPreview card = (CatalogPreview) CollectionsKt.getOrNull(carousel, ((Number) indexState.getValue()).intValue());
                    if (card != null) {
                        String title = card.title;
                        if (title != null) {
                            return title;
                        }
                    }
                    // The first card's title is returned even when it is null. An empty carousel
                    // or a null entry gives null.
                    CatalogPreview first = (CatalogPreview) CollectionsKt.firstOrNull(carousel);
                    if (first != null) {
                        return first.title;
                    }
                }
                return null;
            }
            default:
            {
                // The OR short-circuits, so indexState is not read when catalogState holds true. A
                // null in either Boolean that is read throws on unboxing.
                return (Boolean) catalogState.getValue() || (Boolean) indexState.getValue();
            }
        }
    }
}
