package data

import kotlinx.coroutines.flow.Flow

/** A remote library source (the library's StateCollectorLambda kind 1 collects its items). */
fun interface LibraryDataSource {
    fun observeItems(): Flow<List<*>>
}
