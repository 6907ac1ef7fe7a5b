/*
 * Returns the serializer held in ResponseDtoSerializer's static INSTANCE field.
 */
package actions;

public final class ResponseDtoCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ResponseDtoSerializer.INSTANCE;
    }
}
