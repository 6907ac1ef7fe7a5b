package actions;

public final class RefreshAttemptCompanion {
    /**
     * Always returns the shared RefreshAttemptLambda instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return RefreshAttemptLambda.INSTANCE;
    }
}
