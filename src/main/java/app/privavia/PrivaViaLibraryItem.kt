/*
 * Holds one library entry of a given media type with its media info and optional description,
 * genres, listing time and rank. Decoding goes through PrivaViaLibraryItemSerializer, which builds
 * the item with the mask constructor and reads element serializers from the companion's lazy
 * array. isSameItem gives a looser identity than data-class equality.
 */
package app.privavia

import app.home.LazyServiceFactory
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = PrivaViaLibraryItemSerializer::class)
data class PrivaViaLibraryItem(
    val type: PrivaViaMediaType,
    val media: MediaInfo,
    val description: String? = null,
    val genres: List<String> = emptyList(),
    val listedAt: Long = 0,
    val rank: Int? = null,
) {
    /**
     * PrivaViaLibraryItemSerializer's constructor; bit i of [mask] marks element i as present. An
     * absent type or media throws; an absent genres list is empty.
     */
    constructor(mask: Int, type: PrivaViaMediaType?, media: MediaInfo?, description: String?, genres: List<String>?, listedAt: Long, rank: Int?) :
        this(
            type ?: throw MissingFieldException("type", "com.sysalin.tv.data.privavia.PrivaViaLibraryItem"),
            media ?: throw MissingFieldException("media", "com.sysalin.tv.data.privavia.PrivaViaLibraryItem"),
            description,
            genres ?: emptyList(),
            listedAt,
            rank,
        )

    /**
     * Only type and ids count here, with ids compared by sharesIdWith, so two items differing only
     * in rank, genres or listedAt are the same item even though equals reports them different.
     */
    fun isSameItem(other: PrivaViaLibraryItem): Boolean = type == other.type && media.ids.sharesIdWith(other.media.ids)

    /**
     * The array index matches the element order of the primary constructor, so index 3 is the
     * genres serializer and 5 the nullable rank serializer.
     */
    companion object {
        /** The element serializers in element order, built on first use (PrivaViaLibraryItemSerializer). */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { PrivaViaMediaType.serializer() },
            lazy { MediaInfo.serializer() },
            lazy { String.serializer().nullable },
            @Suppress("UNCHECKED_CAST") (lazy(LazyServiceFactory(26)) as Lazy<KSerializer<*>>),
            lazy { Long.serializer() },
            lazy { Int.serializer().nullable },
        )
    }
}
