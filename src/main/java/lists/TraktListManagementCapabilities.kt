package lists

/** What the remote list provider lets the user manage: whether a list can carry a description. */
data class TraktListManagementCapabilities(
    val supportsDescription: Boolean,
)
