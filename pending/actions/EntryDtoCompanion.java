/*
 * Returns the serializer held in EntryDtoSerializer's static INSTANCE field.
 */
package actions;

public final class EntryDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return EntryDtoSerializer.INSTANCE;
    }
}
