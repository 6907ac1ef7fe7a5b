/*
 * A serializable record pairing media ids with an optional season that defaults to null.
 */
package app.privavia

import kotlinx.serialization.Serializable

@Serializable
data class PrivaViaDroppedRecord(
    val ids: PrivaViaIds,
    val season: Int? = null,
)
