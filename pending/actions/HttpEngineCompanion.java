package actions;

public final class HttpEngineCompanion {
    /**
     * Always returns the shared HttpEngine instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return HttpEngine.INSTANCE;
    }
}
