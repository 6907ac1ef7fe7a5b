/*
 * Supplies a fresh default value chosen by kind, wherever a no-argument factory is expected. Most
 * kinds return a Compose snapshot state holder, either a boolean or nullable MutableState or a
 * MutableIntState. Kinds 13 and 14 return list serializers, 15 a random id string, and 16 Unit.
 * Kinds 17 and 18 return null and false, 19 to 21 return Material 3 defaults for motion, shapes
 * and typography, and 23 and 24 return constant booleans. Holder kinds build a new holder on every
 * call, so a caller that needs one shared holder must keep the first result.
 */
package app.ui.detail;

import com.sysalin.tv.MainActivity;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        int kind = this.kind;
        // kind is final, so a provider always returns the same category of value on each call.
        switch(kind) {
            // Kinds 0, 9, 11 and 12 pass null to mutableStateOf. Kinds 4 to 8 and 22 pass Boolean.FALSE.
            case 0: {
                obj = null;
                // Structural equality means setting a value equal to the current one, such as
                // false again, is not treated as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                // androidx.compose.runtime.MutableIntState starts at 0 for kinds 1 to 3, 10, 27 and 28. It starts at -1 for 25, 26
                // and every kind above 28.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 2: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 3: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 4: {
                obj = Boolean.FALSE;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 5: {
                obj = Boolean.FALSE;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 6: {
                obj = Boolean.FALSE;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 7: {
                obj = Boolean.FALSE;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 8: {
                obj = Boolean.FALSE;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 9: {
                obj = null;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 10: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 11: {
                obj = null;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 12: {
                obj = null;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 13: {
                // Builds a new ArrayListSerializer on each call around the element serializer held
                // in a static field.
                return new kotlinx.serialization.internal.ArrayListSerializer(y9.d_2.a);
            }
            case 14: {
                return new kotlinx.serialization.internal.ArrayListSerializer(y9.j_2.a);
            }
            case 15: {
                // A new random UUID in its 36-character text form, so repeated calls give
                // different strings.
                return UUID.randomUUID().toString();
            }
            case 16: {
                return Unit.INSTANCE;
            }
            case 17: {
                // reading the field makes sure its holder class is initialized
                androidx.compose.runtime.ProvidableCompositionLocal local = d.m_2.a;
                return null;
            }
            case 18: {
                // reading the field makes sure its holder class is initialized
                androidx.compose.runtime.ProvidableCompositionLocal local = androidx.compose.material3.MaterialThemeKt.getLocalUsingExpressiveTheme();
                return Boolean.FALSE;
            }
            case 19: {
                // Returns the standard motion scheme from the Material 3 bridge, not a state
                // holder.
                return androidx.compose.material3.bridge.MotionSchemeBridge.standard();
            }
            case 20: {
                // Shapes here and Typography below are built with their library defaults, a new
                // instance per call.
                return new androidx.compose.material3.Shapes();
            }
            case 21: {
                return new androidx.compose.material3.Typography();
            }
            case 22: {
                // reading the field makes sure MainActivity is initialized
                int stable = MainActivity.$stable;
                obj = Boolean.FALSE;
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(obj, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            }
            case 23: {
                // Kinds 23 and 24 return the shared Boolean constants, not holders, so there is
                // nothing to update.
                return Boolean.TRUE;
            }
            case 24: {
                return Boolean.FALSE;
            }
            case 25: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            }
            case 26: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            }
            case 27: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 28: {
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            }
            default: {
                // Negative kinds land here as well, so kind -1 also yields an int state starting
                // at -1.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(-1);
            }
        }
    }
}
