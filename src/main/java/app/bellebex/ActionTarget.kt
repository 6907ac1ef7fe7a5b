package app.bellebex

/**
 * How a [BellebexProvider] is linked: with an API key the user enters, or by linking this device
 * with a code. Rows branch on the ordinal (ApiKey 0, DeviceCode 1).
 */
enum class ActionTarget {
    ApiKey,
    DeviceCode,
}
