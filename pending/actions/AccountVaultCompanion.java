package actions;

public final class AccountVaultCompanion {
    public final jd.b_2 serializer() {
        // Always returns the shared AccountVault instance; nothing is built per call.
        return AccountVault.INSTANCE;
    }
}
