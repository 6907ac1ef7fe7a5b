package app.catalog

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Source loads merged by [kind] (written from app.ui.detail.StreamFetchCoroutine's kind 2): kind 4 is the
 * repository's stream addons.
 */
class AddonLoader(
    private val repository: StreamRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        4 -> repository.streamAddons()
        else -> throw IllegalArgumentException("AddonLoader kind $kind")
    }
}

/**
 * The scraper loads of app.ui.detail.StreamFetchCoroutine's kind 2 (kinds 0 and 1, with a flag and a text). No
 * file has a scraper, so each gives none.
 */
class ScraperLoader(
    @Suppress("unused") private val repository: StreamRepository,
    @Suppress("unused") private val flag: Boolean,
    @Suppress("unused") private val text: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = emptyList<Any?>()
}
