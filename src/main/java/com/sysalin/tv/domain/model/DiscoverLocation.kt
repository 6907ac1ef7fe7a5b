/*
 * Where discover appears; the old search flag maps true to search and false to off.
 */
package com.sysalin.tv.domain.model

enum class DiscoverLocation {
    OFF,
    IN_SEARCH,
    IN_SIDEBAR;

    companion object {
        fun fromLegacySearchDiscoverEnabled(enabled: Boolean): DiscoverLocation = if (enabled) IN_SEARCH else OFF
    }
}
