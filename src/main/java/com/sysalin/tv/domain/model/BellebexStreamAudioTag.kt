/*
 * Labelled audio-tag values; defaultOrder lists every entry in declaration order.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamAudioTag(val label: String) {
    ;

    companion object {
        val defaultOrder: List<BellebexStreamAudioTag> = entries
    }
}
