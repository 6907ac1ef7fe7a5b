package actions;

public final class EntryDtoCompanion {
    /**
     * Always hands back the single EntryDtoSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return EntryDtoSerializer.INSTANCE;
    }
}
