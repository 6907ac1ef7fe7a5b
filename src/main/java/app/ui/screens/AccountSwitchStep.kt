package app.ui.screens

/** A step of the account switch list; KeyNavigationHandler finds its focus requester by [id]. */
data class AccountSwitchStep(val id: String)
