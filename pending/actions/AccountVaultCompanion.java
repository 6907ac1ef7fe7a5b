/*
 * Returns the serializer held in AccountVault's static INSTANCE field.
 */
package actions;

public final class AccountVaultCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return AccountVault.INSTANCE;
    }
}
