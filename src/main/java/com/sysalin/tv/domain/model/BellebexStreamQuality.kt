/*
 * Stream quality levels with display labels; defaultOrder follows declaration order.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamQuality(val label: String) {
    ;

    companion object {
        val defaultOrder: List<BellebexStreamQuality> = entries
    }
}
