// Hands on to the private androidx.compose.runtime.SlotReader fields groups, groupsSize and slotsSize, read by
// reflection.
package androidx.compose.runtime.bridge;

import java.lang.reflect.Field;

import androidx.compose.runtime.SlotReader;

public final class SlotReaderBridge {
    private static final Field GROUPS;
    private static final Field GROUPS_SIZE;
    private static final Field SLOTS_SIZE;

    static {
        try {
            GROUPS = SlotReader.class.getDeclaredField("groups");
            GROUPS.setAccessible(true);
            GROUPS_SIZE = SlotReader.class.getDeclaredField("groupsSize");
            GROUPS_SIZE.setAccessible(true);
            SLOTS_SIZE = SlotReader.class.getDeclaredField("slotsSize");
            SLOTS_SIZE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private SlotReaderBridge() {
    }

    public static int[] groups(SlotReader reader) {
        try {
            return (int[]) GROUPS.get(reader);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int groupsSize(SlotReader reader) {
        try {
            return GROUPS_SIZE.getInt(reader);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int slotsSize(SlotReader reader) {
        try {
            return SLOTS_SIZE.getInt(reader);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
