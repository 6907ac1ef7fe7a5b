package app.library.ui

/** Snapshot of the cloud library settings: whether it is enabled and its connection keys. */
data class CloudLibrarySettingsSnapshot(
    val enabled: Boolean,
    val connectionKeys: ArrayList<String>
)
