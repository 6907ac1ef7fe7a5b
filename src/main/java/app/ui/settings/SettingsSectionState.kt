package app.ui.settings

/**
 * A tracking account's row as the tracking page's accounts card (TrackingAccountsLambda) draws it:
 * the service's [title], its connection [subtitle], and whether the row can be clicked ([enabled]).
 */
data class SettingsSectionState(val title: String, val subtitle: String, val enabled: Boolean = true)
