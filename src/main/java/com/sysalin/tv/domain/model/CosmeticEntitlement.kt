/*
 * Cosmetic features a membership can grant, such as profile avatars.
 */
package com.sysalin.tv.domain.model

enum class CosmeticEntitlement {
    PROFILE_AVATARS
}
