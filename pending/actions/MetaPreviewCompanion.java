/*
 * Returns the serializer held in MetaPreviewViewModel's static INSTANCE field.
 */
package actions;

public final class MetaPreviewCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return MetaPreviewViewModel.INSTANCE;
    }
}
