/*
 * Returns the serializer held in RefreshAttemptLambda's static INSTANCE field.
 */
package actions;

public final class RefreshAttemptCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return RefreshAttemptLambda.INSTANCE;
    }
}
