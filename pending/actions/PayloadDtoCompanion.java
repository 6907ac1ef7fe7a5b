/*
 * Returns the serializer held in PayloadDtoSerializer's static INSTANCE field.
 */
package actions;

public final class PayloadDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PayloadDtoSerializer.INSTANCE;
    }
}
