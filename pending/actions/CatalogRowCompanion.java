/*
 * Returns the serializer held in CatalogRowHolder's static INSTANCE field.
 */
package actions;

public final class CatalogRowCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CatalogRowHolder.INSTANCE;
    }
}
