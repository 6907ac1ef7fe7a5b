package actions;

public final class SimklErrorEnvelopeCompanion {
    /**
     * Always hands back the single SimklErrorEnvelopeSerializer instance, never a new one.
     */
    public final jd.b_2 serializer() {
        return SimklErrorEnvelopeSerializer.INSTANCE;
    }
}
