package com.sysalin.tv.domain.model

data class TraktCollectionSource(
    val listId: String,
) : CollectionSource
