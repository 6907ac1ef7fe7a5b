package actions;

public final class CompanySectionCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared CompanySection instance; nothing is built per call.
        return CompanySection.INSTANCE;
    }
}
