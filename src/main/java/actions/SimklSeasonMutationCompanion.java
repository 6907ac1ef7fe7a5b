/*
 * Returns the serializer held in SimklSeasonMutationSerializer's static INSTANCE field.
 */
package actions;

public final class SimklSeasonMutationCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return SimklSeasonMutationSerializer.INSTANCE;
    }
}
