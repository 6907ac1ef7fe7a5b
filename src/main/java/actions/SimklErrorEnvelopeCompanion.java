/*
 * Returns the serializer held in SimklErrorEnvelopeSerializer's static INSTANCE field.
 */
package actions;

public final class SimklErrorEnvelopeCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SimklErrorEnvelopeSerializer.INSTANCE;
    }
}
