package actions;

public final class CloseEventCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared CloseEvent instance; nothing is built per call.
        return CloseEvent.INSTANCE;
    }
}
