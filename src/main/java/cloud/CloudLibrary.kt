package cloud

/**
 * The cloud library's connection state on the library screen: [setupRequired] while no connection is
 * configured, [enabled] while the cloud library setting is on.
 */
data class CloudLibrary(
    val setupRequired: Boolean = true,
    val enabled: Boolean = false,
)
