package actions

import kotlinx.serialization.Serializable

/** A related item of a Simkl answer (serial name SimklRelatedItemDto), read by SimklRelatedItemSerializer. */
@Serializable(with = SimklRelatedItemSerializer::class)
data class ProgressSortComparator(
    val title: String? = null,
    val enTitle: String? = null,
    val year: Int? = null,
    val poster: String? = null,
    val fanart: String? = null,
    val type: String? = null,
    val animeType: String? = null,
    val ids: SimklIds? = null,
) {
    /** SimklRelatedItemSerializer's constructor; [seenMask0] marks the keys that were present. */
    constructor(
        seenMask0: Int, title: String?, enTitle: String?, year: Int?, poster: String?, fanart: String?,
        type: String?, animeType: String?, ids: SimklIds?,
    ) : this(title, enTitle, year, poster, fanart, type, animeType, ids)
}
