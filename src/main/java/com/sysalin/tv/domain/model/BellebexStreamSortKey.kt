/*
 * Stream attributes that a sort criterion can order by.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamSortKey {
    RESOLUTION, QUALITY, SIZE, AUDIO_TAG, AUDIO_CHANNEL, LANGUAGE
}
