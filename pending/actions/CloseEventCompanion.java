/*
 * Returns the serializer held in CloseEvent's static INSTANCE field.
 */
package actions;

public final class CloseEventCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CloseEvent.INSTANCE;
    }
}
