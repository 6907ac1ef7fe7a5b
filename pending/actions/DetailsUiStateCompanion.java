/*
 * Returns the serializer held in DetailsUiState's static INSTANCE field.
 */
package actions;

public final class DetailsUiStateCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return DetailsUiState.INSTANCE;
    }
}
