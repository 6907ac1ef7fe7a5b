/*
 * Collects integer values from a flow. For each value, it runs a ProgressUpdateBlock on the IO
 * dispatcher with the current catalog items and the layout, image and style settings captured at
 * construction. Because emit delegates to withContext, the emitting coroutine waits until that
 * block finishes before the next value is taken.
 */
package app.home;

import android.content.Context;

import com.sysalin.tv.domain.model.ContinueWatchingCardStyle;

import java.util.List;

import androidx.compose.runtime.MutableState;
import coil3.ImageLoader;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowCollector;
import androidx.compose.ui.unit.Density;

public final class WatchProgressCollector implements FlowCollector {
    public final androidx.compose.runtime.MutableState progressState;
    public final boolean showAll;
    public final float scaleX;
    public final float scaleY;
    public final float padding;
    public final float spacing;
    public final Density density;
    public final int columnCount;
    public final int rowCount;
    public final ImageLoader imageLoader;
    public final boolean isWide;
    public final ContinueWatchingCardStyle cardStyle;
    public final boolean showTitles;
    public final Context context;

    public WatchProgressCollector(androidx.compose.runtime.MutableState progressState, boolean showAll, float scaleX, float scaleY, float padding, float spacing, Density density, int columnCount, int rowCount, ImageLoader imageLoader, boolean isWide, ContinueWatchingCardStyle cardStyle, boolean showTitles, Context context) {
        this.progressState = progressState;
        this.showAll = showAll;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.padding = padding;
        this.spacing = spacing;
        this.density = density;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.imageLoader = imageLoader;
        this.isWide = isWide;
        this.cardStyle = cardStyle;
        this.showTitles = showTitles;
        this.context = context;
    }

    @Override
    public final Object emit(Object a, Continuation continuation) {
        // Each emitted value must be a Number, and it is truncated to an int, so 2.7 becomes 2.
        int intValue = ((Number) a).intValue();
        // Items are read from the state at emission time, not at construction, so a later state
        // change applies to the next value. A null entry in the state throws here.
        List items = ((CatalogEntry) progressState.getValue()).data.items;
        // The block runs on IO dispatcher threads rather than the collecting coroutine's own
        // dispatcher.
        CoroutineDispatcher io = Dispatchers.getIO();
        Context context = this.context;
        boolean showAll = this.showAll;
        float scaleX = this.scaleX;
        float scaleY = this.scaleY;
        float padding = this.padding;
        float spacing = this.spacing;
        Density density = this.density;
        int columnCount = this.columnCount;
        int rowCount = this.rowCount;
        ImageLoader imageLoader = this.imageLoader;
        boolean isWide = this.isWide;
        ContinueWatchingCardStyle cardStyle = this.cardStyle;
        boolean showTitles = this.showTitles;
        Object result = BuildersKt.withContext(io, new ProgressUpdateBlock(intValue, items, showAll, scaleX, scaleY, padding, spacing, density, columnCount, rowCount, imageLoader, isWide, cardStyle, showTitles, context), continuation);
        // When withContext suspends, the COROUTINE_SUSPENDED marker must be returned unchanged so
        // that the coroutine machinery can resume this emit later. Otherwise the block has already
        // finished, and Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
