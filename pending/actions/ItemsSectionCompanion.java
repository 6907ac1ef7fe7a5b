/*
 * Returns the serializer held in ItemsSection's static INSTANCE field.
 */
package actions;

public final class ItemsSectionCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ItemsSection.INSTANCE;
    }
}
