package app.ui.settings

import app.privavia.SerializerFactory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The values the settings screens submit by key (a provider's credential by its id: empty text unlinks it).
 * No store is named for them, so they are kept in memory.
 */
class CatalogRepository {
    private val values = MutableStateFlow<Map<String, String>>(emptyMap())

    @Suppress("UNUSED_PARAMETER")
    fun submit(key: String, value: String, options: SerializerFactory) {
        values.update { it + (key to value) }
    }
}
