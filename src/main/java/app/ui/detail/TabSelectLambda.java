/*
 * Acts as a no-argument callback that passes the captured tab's key to onTabSelected. Every kind,
 * whether 0, 1, 2 or any other value, does the same thing: it reads tab.getKey(), passes the
 * String to the Function1 and returns Unit.
 */
package app.ui.detail;

import com.sysalin.tv.domain.model.LibraryListTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectLambda implements Function0 {
    public final int kind;
    public final Function1 onTabSelected;
    public final LibraryListTab tab;

    /**
     * tab and onTabSelected are only dereferenced when invoke runs, so a null for either fails
     * there with NullPointerException rather than here.
     */
    public TabSelectLambda(Function1 function1, LibraryListTab tab, int arg) {
        this.kind = arg;
        this.onTabSelected = function1;
        this.tab = tab;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                String key = tab.getKey();
                onTabSelected.invoke(key);
                return Unit.INSTANCE;
            }
            case 1: {
                String key = tab.getKey();
                onTabSelected.invoke(key);
                return Unit.INSTANCE;
            }
            case 2: {
                String key = tab.getKey();
                onTabSelected.invoke(key);
                return Unit.INSTANCE;
            }
            default:
                String str = tab.getKey();
                onTabSelected.invoke(str);
                return Unit.INSTANCE;
        }
    }
}
