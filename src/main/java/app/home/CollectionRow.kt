/*
 * Wraps one Collection so it can sit in a list alongside other HomeListItem entries.
 */
package app.home

import com.sysalin.tv.domain.model.Collection

data class CollectionRow(
    val collection: Collection
) : HomeListItem()
