/*
 * One page of list items, plus cursor or offset to continue paging.
 */
package app.privavia

data class PrivaViaPage(
    val items: List<ListItem>,
    val nextCursor: String? = null,
    val nextOffset: Int? = null,
    val serverTime: String? = null,
    val requiresFullSync: Boolean = false,
)
