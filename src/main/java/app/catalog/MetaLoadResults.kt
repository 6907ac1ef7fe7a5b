package app.catalog

import com.sysalin.tv.domain.model.Meta

/** Why an addon gave no meta: it lacks the item (HTTP 404 or an empty body) or the request failed. */
enum class ErrorType { MISSING, REQUEST_FAILED }

/** One addon's failure while loading a meta. */
data class AddonError(
    val addonName: String,
    val type: ErrorType,
    val rawMessage: String,
)

/** A cached meta; [expiresAt] is an absolute time in milliseconds. */
data class CacheEntry(
    val meta: Meta,
    val expiresAt: Long,
) {
    /** When the entry was made (epoch ms); DispatchLambda kind 3 ages entries by it. */
    val timestamp: Long = System.currentTimeMillis()

    fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAt
}

/** A meta load that found the item. */
data class MetaSuccess(val meta: Meta)

/** A meta load that found nothing; [allMissing] is true when every addon was tried and lacked the item. */
data class MetaLoadResult(
    val addonNames: List<String>,
    val failures: List<AddonError>,
    val allMissing: Boolean,
)

/** The request's own source addon was reached: the catalog's meta is enough. */
sealed class SourceMatchResult {
    object Matched : SourceMatchResult()
}
