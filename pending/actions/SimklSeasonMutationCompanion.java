package actions;

public final class SimklSeasonMutationCompanion {
    /**
     * Always hands back the single SimklSeasonMutationSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return SimklSeasonMutationSerializer.INSTANCE;
    }
}
