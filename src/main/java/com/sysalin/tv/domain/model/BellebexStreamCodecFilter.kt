/*
 * Codec filter values: ANY plus three codecs, H264, HEVC and AV1.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamCodecFilter {
    ANY, H264, HEVC, AV1
}
