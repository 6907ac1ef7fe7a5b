package app.library.ui

/** A cloud provider tab of the library screen; [id] is what selectedCloudProviderId holds. */
data class CloudLibraryProviderTab(
    val id: String,
    val label: String,
)
