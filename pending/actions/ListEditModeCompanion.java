/*
 * Returns the serializer held in ListEditMode's static INSTANCE field.
 */
package actions;

public final class ListEditModeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ListEditMode.INSTANCE;
    }
}
