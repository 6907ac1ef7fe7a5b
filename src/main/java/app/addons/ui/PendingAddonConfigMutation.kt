package app.addons.ui

/** An addon config change sent from the phone, waiting for the user to confirm or reject it; [summary] describes it. */
data class PendingAddonConfigMutation(
    val summary: String,
)
