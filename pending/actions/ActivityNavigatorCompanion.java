package actions;

public final class ActivityNavigatorCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared ActivityNavigator instance; nothing is built per call.
        return ActivityNavigator.INSTANCE;
    }
}
