package app.privavia

/**
 * The published PrivaVia sign-in of the selected profile: its [scope], whether tokens are stored
 * ([isConnected]), and the stored profile and session. The tokens themselves are not part of it.
 */
data class AuthState2(
    val scope: PrivaViaAuthScope,
    val isConnected: Boolean,
    val profile: CatalogCallbackFactory?,
    val session: ListItem?,
) {
    /**
     * Profile and session are left out, keeping user details out of logs.
     */
    override fun toString(): String {
        return "AuthState2(scope=" + this.scope + ", isConnected=" + this.isConnected + ")"
    }
}
