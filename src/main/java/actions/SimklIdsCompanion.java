package actions;

public final class SimklIdsCompanion {
    /**
     * Always hands back SimklIds' single generated serializer, never a new one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SimklIds.Companion.serializer();
    }
}
