package app.privavia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/** One PrivaVia list of the user's library; the fields and their order are PrivaViaLibraryListSerializer's. */
@Serializable(with = PrivaViaLibraryListSerializer::class)
data class PrivaViaLibraryList(
    val id: Long,
    val name: String,
    val isPrivate: Boolean,
    val description: String? = null,
    val mediaType: PrivaViaMediaType? = null,
    val updatedAt: String? = null,
) {
    /**
     * PrivaViaLibraryListSerializer's constructor; bit i of [mask] marks element i as present. An
     * absent id, name or private flag throws.
     */
    constructor(mask: Int, id: Long, name: String?, isPrivate: Boolean, description: String?, mediaType: PrivaViaMediaType?, updatedAt: String?) :
        this(
            if (mask and 0x07 == 0x07) id else throw MissingFieldException(
                listOf("id", "name", "private").filterIndexed { i, _ -> mask and (1 shl i) == 0 },
                "com.sysalin.tv.data.privavia.PrivaViaLibraryList",
            ),
            name!!,
            isPrivate,
            description,
            mediaType,
            updatedAt,
        )

    companion object {
        /** The element serializers in element order, built on first use (PrivaViaLibraryListSerializer). */
        val childSerializers: Array<Lazy<KSerializer<*>>> = arrayOf(
            lazy { Long.serializer() },
            lazy { String.serializer() },
            lazy { Boolean.serializer() },
            lazy { String.serializer().nullable },
            lazy { PrivaViaMediaType.serializer() },
            lazy { String.serializer().nullable },
        )
    }
}
