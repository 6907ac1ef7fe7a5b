/*
 * Returns the serializer held in HttpEngine's static INSTANCE field.
 */
package actions;

public final class HttpEngineCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return HttpEngine.INSTANCE;
    }
}
