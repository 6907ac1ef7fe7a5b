/*
 * Labelled encode values; defaultOrder lists every entry in declaration order.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamEncode(val label: String) {
    ;

    companion object {
        val defaultOrder: List<BellebexStreamEncode> = entries
    }
}
