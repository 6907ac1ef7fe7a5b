package actions;

public final class CatalogRowCompanion {
    /**
     * Always returns the shared CatalogRowHolder instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return CatalogRowHolder.INSTANCE;
    }
}
