package actions;

public final class MembershipStateCompanion {
    /**
     * Always returns the shared MembershipState instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return MembershipState.INSTANCE;
    }
}
