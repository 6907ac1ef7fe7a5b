/*
 * Runs the handler currently held in $handler for one MetaPreview unless $isLoading is true. With
 * $variant 0 the handler is treated as a Function3 taking the item id, API type and the
 * CatalogRow's addon base URL. Any other value treats it as a Function2 taking the item and that
 * URL.
 */
package app.ui2;

import com.sysalin.tv.domain.model.CatalogRow;
import com.sysalin.tv.domain.model.MetaPreview;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreviewActionHandler implements Function0 {
    public final androidx.compose.runtime.MutableState $handler;
    public final boolean $isLoading;
    public final int $variant;
    public final MetaPreview $row;
    public final CatalogRow $state$delegate;

    public PreviewActionHandler(boolean isLoading, MetaPreview row, CatalogRow state, androidx.compose.runtime.MutableState handler, int variant) {
        this.$variant = variant;
        this.$isLoading = isLoading;
        this.$row = row;
        this.$state$delegate = state;
        this.$handler = handler;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                // The handler is read from the MutableState at each call, so the latest value set
                // there is used rather than the one present at construction.
                if (!this.$isLoading) {
                    ((Function3) this.$handler.getValue()).invoke(this.$row.getId(), this.$row.getApiType(), this.$state$delegate.getAddonBaseUrl());
                }
                return Unit.INSTANCE;
            default:
                if (!this.$isLoading) {
                    ((Function2) this.$handler.getValue()).invoke(this.$row, this.$state$delegate.getAddonBaseUrl());
                }
                return Unit.INSTANCE;
        }
    }
}
