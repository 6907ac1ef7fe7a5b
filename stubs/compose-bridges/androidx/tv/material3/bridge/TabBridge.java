// Hands on to the tv-material stand-in androidx.tv.material3.TabKt.Tab (a plain JVM name, called
// directly) for decompiled-style callers that pass an explicit composer and $changed. It takes the R8
// shape of x5.f1_2.k: the slot R8 dropped (7) goes on as null, $changed unchanged.
package androidx.tv.material3.bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.tv.material3.TabKt;
import androidx.tv.material3.TabRowScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class TabBridge {
    private TabBridge() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void Tab(TabRowScope scope, boolean selected, Function0 onFocus, Modifier modifier, Function0 onClick,
            boolean enabled, Object slot6, Function3 content, Composer composer, int changed) {
        TabKt.Tab(scope, selected, onFocus, modifier, onClick, enabled, slot6, null, content, composer, changed);
    }
}
