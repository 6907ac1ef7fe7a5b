/*
 * A collection folder source backed by a Trakt list, identified by its id.
 */
package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class TraktCollectionSource(
    val listId: String,
) : CollectionSource
