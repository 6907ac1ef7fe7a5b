package actions;

public final class RecordDtoCompanion {
    /**
     * Always hands back the single RecordDtoSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return RecordDtoSerializer.INSTANCE;
    }
}
