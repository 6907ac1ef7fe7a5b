// Hands on to the private androidx.compose.runtime.ComposerImpl.slotTable, read by reflection.
package androidx.compose.runtime.bridge;

import java.lang.reflect.Field;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SlotTable;

public final class ComposerImplBridge {
    private static final Field SLOT_TABLE;

    static {
        try {
            SLOT_TABLE = ComposerImpl.class.getDeclaredField("slotTable");
            SLOT_TABLE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private ComposerImplBridge() {
    }

    public static SlotTable slotTable(ComposerImpl composer) {
        try {
            return (SlotTable) SLOT_TABLE.get(composer);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
