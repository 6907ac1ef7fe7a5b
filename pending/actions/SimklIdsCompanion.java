package actions;

public final class SimklIdsCompanion {
    /**
     * Always hands back the single SimklIdsSerializer instance, never a new one.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return SimklIdsSerializer.INSTANCE;
    }
}
