/*
 * Stream resolutions with display labels; defaultOrder follows their declaration order.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamResolution(val label: String) {
    ;

    companion object {
        val defaultOrder: List<BellebexStreamResolution> = entries
    }
}
