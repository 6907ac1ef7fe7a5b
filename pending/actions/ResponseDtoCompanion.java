package actions;

public final class ResponseDtoCompanion {
    /**
     * Always hands back the single ResponseDtoSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return ResponseDtoSerializer.INSTANCE;
    }
}
