package actions;

public final class MetaPreviewCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared MetaPreviewViewModel instance; nothing is built per call.
        return MetaPreviewViewModel.INSTANCE;
    }
}
