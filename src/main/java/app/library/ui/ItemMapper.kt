/*
 * Maps one argument to one result through a single Function1 that switches on an integer kind. The
 * kinds cover unrelated jobs: full-row grid spans, id and value extraction, capitalising a first
 * letter, formatting parse errors, building type:id keys, adding serial-descriptor elements, and
 * turning map entries into keys, values or escaped text. The file-level suppressions and opt-in
 * allow references to internal members such as the datetime parser's ParseError and Compose's
 * MovableContentStateReference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.library.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.catalog.CatalogFilter
import app.catalog.CatalogId
import app.player.AudioTrackInfo
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.MetaPreview
import java.util.Locale
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

// Each kind selects the body of a separate single-argument lambda.
class ItemMapper(private val kind: Int) : Function1<Any?, Any?> {

    /**
     * The argument is ignored and kind is fixed at 17.
     */
    constructor(source: Any?) : this(17)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            // maxLineSpan is the column count of the current line, so in a 4-column grid the item
            // takes span 4 and fills the whole row.
            0, 1, 2, 4, 5, 6, 7, 8, 12 -> {
                val item = o as LazyGridItemSpanScope
                return GridItemSpan(item.maxLineSpan)
            }

            3 -> {
                val catalogId = o as CatalogId
                return catalogId.id
            }

            9 -> {
                val filter = o as CatalogFilter
                return filter.value()
            }

            10 ->{
                // Only the first character changes: "movie" becomes "Movie". An upper-case or
                // non-letter start and the empty string come back unchanged. Locale.ROOT keeps the
                // result the same on every device locale, and titlecase may return more than one
                // character.
                var s = o as String
                if (s.length > 0) {
                    val builder = StringBuilder()
                    val charAt = s[0]
                    val s2: String = if (Character.isLowerCase(charAt)) {
                        val locale = Locale.ROOT
                        charAt.titlecase(locale)
                    } else {
                        charAt.toString()
                    }
                    builder.append(s2)
                    builder.append(s.substring(1))
                    s = builder.toString()
                }
                return s
            }


            11 -> {
                val error = o as kotlinx.datetime.internal.format.parser.ParseError
                // message is a function, called only here, so a position of 5 gives text like
                // position 5: 'message'.
                return StringBuilder("position ").append(error.position).append(": '")
                    .append(error.message.invoke() as String)
                    .append('\'')
                    .toString()
            }

            13 -> {
                val preview = o as MetaPreview
                val type: ContentType = preview.type
                val id = preview.id
                // Joins the type's string form and the id with a single colon.
                return type.toString() + ":" + id
            }

            14 -> {
                val builder = o as ClassSerialDescriptorBuilder
                val list = emptyList<Annotation>()
                // Each of kinds 14 to 16 adds one required, annotation-free element to the
                // descriptor being built: days and months as Int and nanoseconds as Long. They
                // return Unit as builder lambdas do.
                builder.element("days", Int.serializer().descriptor, list, false)
                return Unit
            }

            15 -> {
                val builder = o as ClassSerialDescriptorBuilder
                val list = emptyList<Annotation>()
                builder.element("months", Int.serializer().descriptor, list, false)
                return Unit
            }

            16 -> {
                val builder = o as ClassSerialDescriptorBuilder
                val list = emptyList<Annotation>()
                builder.element("nanoseconds", Long.serializer().descriptor, list, false)
                return Unit
            }

            17 -> {
                o as androidx.compose.runtime.MovableContentStateReference
                throw NullPointerException()
            }

            18 -> {
                val track = o as AudioTrackInfo
                return track.id
            }

            19, 20, 21, 22, 23 -> {
                // Kinds 19 to 23 only check that the argument is a Long, throwing
                // ClassCastException otherwise, and then return Unit.
                o as Long
                return Unit
            }

            24, 27 -> {
                val entry = o as Map.Entry<*, *>
                val key = entry.key as String
                val locale = Locale.ROOT
                // Kinds 24 and 27 behave the same: "Content-Type" becomes "content-type" under
                // Locale.ROOT, whatever the device locale is.
                return key.lowercase(locale)
            }

            25, 28 -> {
                val entry = o as Map.Entry<*, *>
                // A value that is not Comparable throws ClassCastException here.
                return entry.value as Comparable<*>
            }

            26 -> {
                val entry = o as Map.Entry<*, *>
                // Both sides are trimmed, so key " a " and value " b" give "a:b".
                return (entry.key as String).trim() + ":" + (entry.value as String).trim()
            }

            else -> {
                val entry = o as Map.Entry<*, *>
                // Backslashes are escaped before commas, so the backslashes added before commas
                // are not doubled again. Key "a,b" and value "c\d" give "a\,b: c\\d".
                return (entry.key as String + ": " + entry.value as String)
                    .replace("\\", "\\\\")
                    .replace(",", "\\,")
            }
        }
    }
}
