package actions;

public final class DetailsUiStateCompanion {
    /**
     * Always returns the shared DetailsUiState instance; nothing is built per call.
     */
    public final jd.b_2 serializer() {
        return DetailsUiState.INSTANCE;
    }
}
