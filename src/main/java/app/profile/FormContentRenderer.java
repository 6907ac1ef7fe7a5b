/*
 * Captures the seventeen arguments of one profileSelectionContent call and replays them with a
 * Composer whenever invoke runs. invoke copies every field into a local and forwards the locals in
 * constructor order, followed by the two adjusted flag words. The constructor, the field list and
 * the call must therefore stay aligned position by position.
 */
package app.profile;

import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormContentRenderer implements Function2 {
    public final List items;
    public final int columns;
    public final boolean enabled;
    public final boolean showLabels;
    public final Map colorMap;
    public final Map labelMap;
    public final Map styleMap;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public final Function1 onItemFocus;
    public final Function0 onHeaderClick;
    public final List sections;
    public final String title;
    public final Function2 onAction;
    public final Function1 onFooter;
    /**
     * changed and changedMask are two words of Compose change flags that the target composable
     * receives after adjustment in invoke.
     */
    public final int changed;
    public final int changedMask;

    public FormContentRenderer(List list, int i, boolean z, boolean z2, Map map, Map map2, Map map3, Function1 function1, Function1 function12, Function1 function13, Function0 function0, List list2, String str, Function2 function2, Function1 function14, int i2, int i3) {
        this.items = list;
        this.columns = i;
        this.enabled = z;
        this.showLabels = z2;
        this.colorMap = map;
        this.labelMap = map2;
        this.styleMap = map3;
        this.onItemClick = function1;
        this.onItemLongClick = function12;
        this.onItemFocus = function13;
        this.onHeaderClick = function0;
        this.sections = list2;
        this.title = str;
        this.onAction = function2;
        this.onFooter = function14;
        this.changed = i2;
        this.changedMask = i3;
    }

    @Override
    public final Object invoke(Object obj, Object arg1) {
        Composer composer = (Composer) obj;
        ((Integer) arg1).getClass();
        int i = this.changed;
        int i2 = this.changedMask;
        List list = this.items;
        int i3 = this.columns;
        boolean z = this.enabled;
        boolean z2 = this.showLabels;
        Map map = this.colorMap;
        Map map2 = this.labelMap;
        Map map3 = this.styleMap;
        Function1 function1 = this.onItemClick;
        Function1 function12 = this.onItemLongClick;
        Function1 function13 = this.onItemFocus;
        Function0 function0 = this.onHeaderClick;
        List list2 = this.sections;
        String str = this.title;
        Function2 function2 = this.onAction;
        Function1 function14 = this.onFooter;
        // Only the first flag word is ORed with 1. changedMask passes through updateChangedFlags
        // without that bit.
        int iI = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i | 1);
        int iI2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2);
        // Several parameters share a type: three Maps, four Function1s and two Lists. Swapping two
        // of them here would still compile but would feed the wrong values, so positions must
        // match the constructor and profileSelectionContent.
        ProfileComposables.profileSelectionContent(list, i3, z, z2, map, map2, map3, function1, function12, function13, function0, list2, str, function2, function14, composer, iI, iI2);
        return Unit.INSTANCE;
    }
}
