package actions;

public final class RangeSourceCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared RangeSource instance; nothing is built per call.
        return RangeSource.INSTANCE;
    }
}
