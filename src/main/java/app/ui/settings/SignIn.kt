package app.ui.settings

internal sealed class SettingsAction {
    /**
     * Being a data class, its equality, hashCode and toString include both fields, password too.
     */
    data class SignIn(
        val email: String,
        val password: String,
    ) : SettingsAction()
}
