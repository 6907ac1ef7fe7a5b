package actions;

public final class EpisodeRecordCompanion {
    /**
     * Always returns the shared EpisodeRecord instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return EpisodeRecord.INSTANCE;
    }
}
