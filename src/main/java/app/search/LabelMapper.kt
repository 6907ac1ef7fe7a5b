/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 prefixes the value into
 * a skeleton key. Kinds 7 and 8 build colon-joined identity keys for a catalog and an item. Kind 9
 * parses a string into a TitleSearchKey or null. Kind 10 configures a JSON builder. Kinds 11 to 28
 * and the fallback read the label of a stream attribute.
 */
package app.search

import com.sysalin.tv.domain.model.Addon
import com.sysalin.tv.domain.model.CatalogDescriptor
import com.sysalin.tv.domain.model.BellebexStreamAudioChannel
import com.sysalin.tv.domain.model.BellebexStreamAudioTag
import com.sysalin.tv.domain.model.BellebexStreamEncode
import com.sysalin.tv.domain.model.BellebexStreamLanguage
import com.sysalin.tv.domain.model.BellebexStreamQuality
import com.sysalin.tv.domain.model.BellebexStreamResolution
import com.sysalin.tv.domain.model.BellebexStreamVisualTag
import com.sysalin.tv.domain.model.MetaPreview

class LabelMapper(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> "search_skeleton_$p0"
        // These kinds ignore the input and return Unit.
        1, 2, 3, 4, 5, 6 -> Unit
        7 -> {
            val (addon, descriptor) = p0 as Pair<Addon, CatalogDescriptor>
            "${addon.baseUrl}:${descriptor.apiType}:${descriptor.id}"
        }
        8 -> {
            val preview = p0 as MetaPreview
            "${preview.apiType}:${preview.id}"
        }
        9 -> {
            // Needs at least four parts; the last one is read as a number, 0 when it is not one.
            val parts = (p0 as String).split(*charArrayOf())
            if (parts.size < 4) null
            else TitleSearchKey(parts[0], parts[1], parts[2], parts[3].trim().toIntOrNull() ?: 0)
        }
        10 -> {
            (p0 as kotlinx.serialization.json.JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        // Each attribute type covers three kinds; every kind not matched above, including
        // negatives, falls to the language cast.
        11, 12, 13 -> (p0 as BellebexStreamResolution).label
        14, 15, 16 -> (p0 as BellebexStreamQuality).label
        17, 18, 19 -> (p0 as BellebexStreamVisualTag).label
        20, 21, 22 -> (p0 as BellebexStreamAudioTag).label
        23, 24, 25 -> (p0 as BellebexStreamAudioChannel).label
        26, 27, 28 -> (p0 as BellebexStreamEncode).label
        else -> (p0 as BellebexStreamLanguage).label
    }
}
