package actions;

public final class SeekEventCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared SeekEvent instance; nothing is built per call.
        return SeekEvent.INSTANCE;
    }
}
