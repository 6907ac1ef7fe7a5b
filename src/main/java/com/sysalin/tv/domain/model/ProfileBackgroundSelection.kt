package com.sysalin.tv.domain.model

sealed class ProfileBackgroundSelection {
    data class Custom(val url: String) : ProfileBackgroundSelection()

    data class Catalog(val id: String) : ProfileBackgroundSelection()
}

/**
 * A custom url wins over a catalog background; a profile with neither has none (null, as the start's
 * ProfileBackgroundContent reads it). Backgrounds are a supporter cosmetic: without any entitlement granted, none.
 */
fun resolveProfileBackgroundSelection(
    profile: UserProfile?,
    entitlements: CosmeticEntitlements,
): ProfileBackgroundSelection? {
    if (entitlements.granted.isEmpty()) return null
    profile?.profileBackgroundUrl?.takeIf { it.isNotBlank() }?.let { return ProfileBackgroundSelection.Custom(it) }
    profile?.profileBackgroundId?.takeIf { it.isNotBlank() }?.let { return ProfileBackgroundSelection.Catalog(it) }
    return null
}
