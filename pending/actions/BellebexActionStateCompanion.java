package actions;

public final class BellebexActionStateCompanion {
    /**
     * Always returns the shared BellebexActionState instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return BellebexActionState.INSTANCE;
    }
}
