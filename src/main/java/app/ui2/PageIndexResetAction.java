/*
 * Clamps a page position into $gridIndex, reports $pager through $onPageChange, then clears
 * $pendingPageAction, in that order. The two constructors differ only in parameter order and set
 * $variant to 1 or 0. Both switch branches run the same three steps, so the result does not depend
 * on the constructor used.
 */
package app.ui2;

import java.util.List;

import app.home.ContentItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PageIndexResetAction implements Function0 {
    public final int $variant;
    public final androidx.compose.runtime.MutableState $gridIndex;
    /**
     * Only the size of $indices is read.
     */
    public final List $indices;
    public final Function1 $onPageChange;
    public final ContentItem $pager;
    public final androidx.compose.runtime.MutableIntState $pagePosition$delegate;
    public final androidx.compose.runtime.MutableState $pendingPageAction;

    public PageIndexResetAction(List indices, androidx.compose.runtime.MutableIntState pagePosition, Function1 onPageChange, ContentItem pager, androidx.compose.runtime.MutableState gridIndex, androidx.compose.runtime.MutableState pendingPageAction) {
        this.$variant = 1;
        this.$indices = indices;
        this.$pagePosition$delegate = pagePosition;
        this.$onPageChange = onPageChange;
        this.$pager = pager;
        this.$gridIndex = gridIndex;
        this.$pendingPageAction = pendingPageAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$variant) {
            case 0:
                List list = this.$indices;
                // The upper bound is size minus 2. With 5 indices, a position of 7 becomes min(7,
                // 3) = 3 and a position of 2 stays 2; with 0 or 1 indices the value is null.
                this.$gridIndex.setValue(list.size() <= 1 ? null : Integer.valueOf(Math.min(this.$pagePosition$delegate.getIntValue(), list.size() - 2)));
                // $gridIndex is set before the callback runs, so the callback already sees the new
                // value.
                this.$onPageChange.invoke(this.$pager);
                // Cleared last, so if $onPageChange throws, the pending action stays set.
                this.$pendingPageAction.setValue(null);
                return Unit.INSTANCE;
            default:
                List list2 = this.$indices;
                this.$gridIndex.setValue(list2.size() <= 1 ? null : Integer.valueOf(Math.min(this.$pagePosition$delegate.getIntValue(), list2.size() - 2)));
                this.$onPageChange.invoke(this.$pager);
                this.$pendingPageAction.setValue(null);
                return Unit.INSTANCE;
        }
    }

    public PageIndexResetAction(List indices, Function1 onPageChange, ContentItem pager, androidx.compose.runtime.MutableIntState pagePosition, androidx.compose.runtime.MutableState gridIndex, androidx.compose.runtime.MutableState pendingPageAction) {
        this.$variant = 0;
        this.$indices = indices;
        this.$onPageChange = onPageChange;
        this.$pager = pager;
        this.$pagePosition$delegate = pagePosition;
        this.$gridIndex = gridIndex;
        this.$pendingPageAction = pendingPageAction;
    }
}
