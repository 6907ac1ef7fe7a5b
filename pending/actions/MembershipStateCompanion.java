/*
 * Returns the serializer held in MembershipState's static INSTANCE field.
 */
package actions;

public final class MembershipStateCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return MembershipState.INSTANCE;
    }
}
