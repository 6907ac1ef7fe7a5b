package actions;

public final class ListEditModeCompanion {
    /**
     * Always returns the shared ListEditMode instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return ListEditMode.INSTANCE;
    }
}
