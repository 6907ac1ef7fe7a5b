/*
 * A serializable stream sort rule that pairs a key with a direction.
 */
package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class BellebexStreamSortCriterion(
    val key: BellebexStreamSortKey,
    val direction: BellebexStreamSortDirection,
) {
    companion object {
        /**
         * The default rules, in this order: resolution, then quality, then size, each descending.
         */
        val defaultOrder: List<BellebexStreamSortCriterion> = listOf(
            BellebexStreamSortCriterion(BellebexStreamSortKey.RESOLUTION, BellebexStreamSortDirection.DESC),
            BellebexStreamSortCriterion(BellebexStreamSortKey.QUALITY, BellebexStreamSortDirection.DESC),
            BellebexStreamSortCriterion(BellebexStreamSortKey.SIZE, BellebexStreamSortDirection.DESC),
        )
    }
}
