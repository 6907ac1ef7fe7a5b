/*
 * Defines the actions the settings screen can emit: sign-in credentials, four boolean toggles and
 * a request to generate a library of a given count.
 */
package app.ui.settings

internal sealed class SettingsAction {
    data class SignIn(
        val email: String,
        val password: String,
    ) : SettingsAction()

    /** The debug screen's toggles (each stored by DebugActionsLambda) and its library generation. */
    data class ToggleLayoutPreference(val enabled: Boolean) : SettingsAction()

    data class ToggleSecondaryLayoutPreference(val enabled: Boolean) : SettingsAction()

    data class ToggleLibrarySetting(val enabled: Boolean) : SettingsAction()

    data class ToggleLocalAddonSetting(val enabled: Boolean) : SettingsAction()

    /**
     * count is carried exactly as given, with no range check here.
     */
    data class GenerateLibrary(val count: Int) : SettingsAction()
}
