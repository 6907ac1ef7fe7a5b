/*
 * Returns the serializer held in SeekEvent's static INSTANCE field.
 */
package actions;

public final class SeekEventCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SeekEvent.INSTANCE;
    }
}
