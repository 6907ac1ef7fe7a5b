/*
 * Preset stream orderings: default, by quality, or by size either way.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamSortMode {
    DEFAULT, QUALITY_DESC, SIZE_DESC, SIZE_ASC
}
