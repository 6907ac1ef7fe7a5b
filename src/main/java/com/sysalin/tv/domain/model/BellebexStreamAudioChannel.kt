/*
 * Labelled audio-channel values; defaultOrder lists every entry in declaration order.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamAudioChannel(val label: String) {
    ;

    companion object {
        val defaultOrder: List<BellebexStreamAudioChannel> = entries
    }
}
