package app.addons.ui

/** What the addon setup card shows: its collapsible section's [title]. */
data class AddonSetupState(
    val title: String,
)
