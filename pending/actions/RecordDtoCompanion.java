/*
 * Returns the serializer held in RecordDtoSerializer's static INSTANCE field.
 */
package actions;

public final class RecordDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RecordDtoSerializer.INSTANCE;
    }
}
