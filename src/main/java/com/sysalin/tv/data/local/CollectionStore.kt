package com.sysalin.tv.data.local

import com.sysalin.tv.domain.model.Collection
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The active profile's collections, in its "collections" store. How collections are stored there is
 * not written yet, so [collections] starts empty.
 */
@Singleton
class CollectionStore @Inject constructor(
    val dataStoreFactory: ProfileDataStoreFactory,
) {
    val collections: Flow<List<Collection>> = flowOf(emptyList())
}
