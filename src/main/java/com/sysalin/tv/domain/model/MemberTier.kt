/*
 * Membership tiers a member can hold: supporter or supporter plus.
 */
package com.sysalin.tv.domain.model

enum class MemberTier {
    SUPPORTER, SUPPORTER_PLUS
}
