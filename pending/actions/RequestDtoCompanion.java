/*
 * Returns the serializer held in RequestDtoSerializer's static INSTANCE field.
 */
package actions;

public final class RequestDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RequestDtoSerializer.INSTANCE;
    }
}
