package actions;

public final class RequestDtoCompanion {
    /**
     * Always hands back the single RequestDtoSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return RequestDtoSerializer.INSTANCE;
    }
}
