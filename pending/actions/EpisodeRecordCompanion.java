/*
 * Returns the serializer held in EpisodeRecord's static INSTANCE field.
 */
package actions;

public final class EpisodeRecordCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return EpisodeRecord.INSTANCE;
    }
}
