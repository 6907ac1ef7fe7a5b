package actions;

public final class BellebexActionStateCompanion {
    /**
     * Always returns the shared BellebexActionState instance; nothing is built per call.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return BellebexActionState.INSTANCE;
    }
}
