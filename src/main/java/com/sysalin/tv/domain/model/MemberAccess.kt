package com.sysalin.tv.domain.model

/** The member's tier, if any, and the cosmetics it unlocks. */
data class MemberAccess(
    val tier: MemberTier?,
    val entitlements: CosmeticEntitlements,
) {
    companion object {
        val None: MemberAccess = MemberAccess(null, CosmeticEntitlements(emptySet()))
    }
}

data class CosmeticEntitlements(
    val granted: Set<CosmeticEntitlement>,
) {
    fun includes(entitlement: CosmeticEntitlement): Boolean = entitlement in granted
}
