/*
 * Defers one of two screen composables behind a Function2 of a Composer and an int. The Collection
 * constructor sets variant 0, and invoke then calls AlertDialogKt.AlertDialog. The List
 * constructor sets variant 1, and invoke calls IndexedLambda.Render. The two uses share fields,
 * which hold different types depending on the constructor, so each branch casts them back.
 */
package app.ui2;

import app.rows.IndexedLambda;

import com.sysalin.tv.domain.model.Collection;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    public final int variant;
    /**
     * These loosely typed fields hold a Collection, Function2, Modifier and LazyListState for
     * variant 0, plus Function2 in action. For variant 1 they hold a List, String, Function1 and
     * Function1, plus Function0 in action.
     */
    public final Object items;
    public final Object bodyFn;
    public final Object target;
    public final Object inputFn;
    public final PosterCardStyle cardStyle;
    public final int position;
    public final Function1 onAction;
    public final Function action;
    public final androidx.compose.ui.focus.FocusRequester focusRequester;

    public ScreenContentLambda(List list, PosterCardStyle posterCardStyle, androidx.compose.ui.focus.FocusRequester focusRequester, String str, int i, Function0 function0, Function1 function1, Function1 function12, Function1 function13, int i2) {
        this.variant = 1;
        this.items = list;
        this.cardStyle = posterCardStyle;
        this.focusRequester = focusRequester;
        this.bodyFn = str;
        this.position = i;
        this.action = function0;
        this.onAction = function1;
        this.target = function12;
        this.inputFn = function13;
    }

    public ScreenContentLambda(Collection collection, Function2 function2, androidx.compose.ui.Modifier modifier, androidx.compose.foundation.lazy.LazyListState listState, PosterCardStyle posterCardStyle, int i, Function1 function1, Function2 function22, androidx.compose.ui.focus.FocusRequester focusRequester, int i2) {
        this.variant = 0;
        this.items = collection;
        this.bodyFn = function2;
        this.target = modifier;
        this.inputFn = listState;
        this.cardStyle = posterCardStyle;
        this.position = i;
        this.onAction = function1;
        this.action = function22;
        this.focusRequester = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                // This branch passes the constant 1 as changed flags and the other branch passes
                // 385; both include the force bit. The position is forwarded to both calls.
                AlertDialogKt.AlertDialog((Collection) this.items, (Function2) this.bodyFn, (androidx.compose.ui.Modifier) this.target, (androidx.compose.foundation.lazy.LazyListState) this.inputFn, this.cardStyle, this.position, this.onAction, (Function2) this.action, this.focusRequester, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                IndexedLambda.Render((List) this.items, this.cardStyle, this.focusRequester, (String) this.bodyFn, this.position, (Function0) this.action, this.onAction, (Function1) this.target, (Function1) this.inputFn, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
