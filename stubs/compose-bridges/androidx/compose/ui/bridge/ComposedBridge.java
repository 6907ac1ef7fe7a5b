// Bridges androidx.compose.ui.ComposedModifierKt.composed(Modifier, Function1, Function3) with the inspector info left at
// its default (NoInspectorInfo, as composed$default does) for Java and decompiled-style Kotlin callers that hold the
// factory as a plain Function3 (modifier, composer, changed).
package androidx.compose.ui.bridge;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

public final class ComposedBridge {
    private ComposedBridge() {
    }

    public static Modifier composed(Modifier modifier, Function3 factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), factory);
    }
}
