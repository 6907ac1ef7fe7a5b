package app.data.bellebex

/** A device link in progress: the code the provider gave this device, polled until it is approved. */
data class DeviceAuthSession(val deviceCode: String)
