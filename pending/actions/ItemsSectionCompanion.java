package actions;

public final class ItemsSectionCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared ItemsSection instance; nothing is built per call.
        return ItemsSection.INSTANCE;
    }
}
