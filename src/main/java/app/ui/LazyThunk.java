/*
 * Runs one of four deferred actions picked by $r8$classId over two captured objects and an int:
 * report the int to a callback and bump a counter, build serial descriptors for enum elements, or
 * hand a connection and the int to okhttp3.bridge.Http2PushBridge for a push request or a push
 * reset.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class LazyThunk implements Function0 {
    public final int $r8$classId;
    public final int count;
    public final Object first;
    public final Object second;

    /**
     * Fixes $r8$classId at 1, so instances built here always take the descriptor branch.
     */
    public LazyThunk(int count, String first, kotlinx.serialization.internal.EnumDescriptor second) {
        this.$r8$classId = 1;
        this.count = count;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        int i2 = this.count;
        Object obj = this.second;
        Object obj2 = this.first;
        switch (i) {
            case 0:
                Function1 function1 = (Function1) obj2;
                androidx.compose.runtime.MutableIntState mutableIntState = (androidx.compose.runtime.MutableIntState) obj;
                // The callback sees the int before the state is incremented; for example count 3
                // with state 5 calls back with 3 and leaves the state at 6.
                function1.invoke(Integer.valueOf(i2));
                mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                String simpleName = (String) obj2;
                kotlinx.serialization.internal.PluginGeneratedSerialDescriptor companionInfo = (kotlinx.serialization.internal.EnumDescriptor) obj;
                int n = i2;
                // count must lie between 0 and companionInfo's element count. A negative count
                // throws NegativeArraySizeException, a larger one throws
                // ArrayIndexOutOfBoundsException, and zero returns an empty array.
                kotlinx.serialization.descriptors.SerialDescriptor[] descriptors = new kotlinx.serialization.descriptors.SerialDescriptor[n];
                for (int index = 0; index < n; index++) {
                    // Each element becomes an OBJECT descriptor named first, a dot, then the
                    // element name, with no child descriptors and a builder that does nothing; for
                    // first "Mode" and element "ON" the name is "Mode.ON".
                    descriptors[index] = kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(simpleName + "." + companionInfo.getElementName(index), kotlinx.serialization.descriptors.StructureKind.OBJECT.INSTANCE, new kotlinx.serialization.descriptors.SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return descriptors;
            case 2:
                Http2Connection connection = (Http2Connection) obj2;
                List summary = (List) obj;
                return okhttp3.bridge.Http2PushBridge.pushRequest(connection, i2, summary);
            default:
                Http2Connection connection2 = (Http2Connection) obj2;
                ErrorCode errorCode = (ErrorCode) obj;
                // Guessed: okhttp's push-reset task (its write-reset task has the same shape).
                return okhttp3.bridge.Http2PushBridge.pushReset(connection2, i2, errorCode);
        }
    }

    /**
     * Argument order here is first, count, second, classId, unlike the three-argument constructor
     * above.
     */
    public LazyThunk(Object first, int count, Object second, int classId) {
        this.$r8$classId = classId;
        this.first = first;
        this.count = count;
        this.second = second;
    }
}
