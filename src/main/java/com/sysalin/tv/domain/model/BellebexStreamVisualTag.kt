/*
 * Visual tags of streams with labels; defaultOrder follows declaration order.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamVisualTag(val label: String) {
    ;

    companion object {
        val defaultOrder: List<BellebexStreamVisualTag> = entries
    }
}
