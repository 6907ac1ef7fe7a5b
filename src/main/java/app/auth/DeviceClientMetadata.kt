/*
 * Holds a device name and platform string as an immutable value.
 */
package app.auth

internal data class DeviceClientMetadata(
    val deviceName: String,
    val platform: String,
)
