/*
 * Returns the serializer held in ActivityNavigator's static INSTANCE field.
 */
package actions;

public final class ActivityNavigatorCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ActivityNavigator.INSTANCE;
    }
}
