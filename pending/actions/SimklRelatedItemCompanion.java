package actions;

public final class SimklRelatedItemCompanion {
    /**
     * Always hands back the single SimklRelatedItemSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return SimklRelatedItemSerializer.INSTANCE;
    }
}
