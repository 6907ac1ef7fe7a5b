package actions;

public final class SimklIdsCompanion {
    /**
     * Always hands back the single SimklIdsSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return SimklIdsSerializer.INSTANCE;
    }
}
