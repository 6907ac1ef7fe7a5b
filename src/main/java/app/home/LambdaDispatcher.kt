/*
 * Runs one of many small bodies, chosen by the integer kind fixed at construction, so one
 * Function1 class can return list keys and content types, grid spans, a drawn overlay or focus
 * settings. Each call casts its argument to the type that kind expects and returns the result as
 * Any?, so a call site must pass the type that matches its kind. Kind 16 builds a second instance
 * with kind 17 to use as its draw block.
 */
package app.home

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.sysalin.tv.domain.model.LibraryEntry
import com.sysalin.tv.domain.model.LibraryListPrivacy
import com.sysalin.tv.domain.model.LibraryListTab
import com.sysalin.tv.domain.model.MetaPreview
import app.ui.theme.HomePalette

/**
 * Ana ekranin birden cok kucuk lambdasini tek sinifta toplar; [kind] hangi
 * govdenin calisacagini secer.
 */
class LambdaDispatcher(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Every branch but 22 casts p1 first, so an argument of the wrong type fails with
     * ClassCastException before any work is done.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 28 are matched explicitly; any other value, negative ones included, falls
        // through to else, which gives a full-row span like kind 2.
        return when (kind) {
            // Kinds 0 and 4 ignore the pair's first component and return the second one unchanged.
            0 -> {
                val pair = p1 as Pair<*, *>
                pair.second
            }
            // Because this when is an expression with no else, it compiles only while these six
            // checks cover every HeroBase subtype, so adding a subtype means adding a branch here
            // and in kind 5.
            1 -> {
                val pair = p1 as Pair<*, *>
                // Satir ogesinin turune gore sabit bir icerik turu anahtari
                when (pair.first as HeroBase) {
                    is Hero -> "hero"
                    is DividerItem -> "divider"
                    is CatalogContent -> "content"
                    is SeeAllItem -> "see_all"
                    is CollectionHeaderItem -> "collection_header"
                    is CollectionFolderItem -> "collection_folder"
                }
            }
            // maxLineSpan is the number of cells in a row, so in a four-column grid the item spans
            // 4 cells and sits alone on its row.
            2 -> {
                p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
            3 -> {
                p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
            4 -> {
                val pair = p1 as Pair<*, *>
                pair.second
            }
            5 -> {
                val pair = p1 as Pair<*, *>
                when (pair.first as HeroBase) {
                    is Hero -> "hero"
                    is DividerItem -> "divider"
                    is CatalogContent -> "content"
                    is SeeAllItem -> "see_all"
                    is CollectionHeaderItem -> "collection_header"
                    is CollectionFolderItem -> "collection_folder"
                }
            }
            6 -> {
                p1 as Long
                Unit
            }
            7 -> {
                p1 as Long
                Unit
            }
            8 -> {
                p1 as Long
                Unit
            }
            9 -> {
                val tab = p1 as LibraryListTab
                tab.key
            }
            10 -> {
                // Joins type and id with a colon, e.g. apiType movie and id 42 give "movie:42", so
                // previews with the same id but different types get different keys.
                val preview = p1 as MetaPreview
                "${preview.apiType}:${preview.id}"
            }
            11 -> {
                p1 as HomeListItem
                Unit
            }
            12 -> {
                p1 as HomeListItem
                Unit
            }
            13 -> {
                // Unlike kind 14, this cast accepts null.
                p1 as String?
                Unit
            }
            14 -> {
                p1 as String
                Unit
            }
            15 -> {
                p1 as SemanticsPropertyReceiver
                Unit
            }
            16 -> {
                // The unchecked cast holds because a receiver lambda ContentDrawScope.() -> Unit
                // is a one-argument function at run time, which LambdaDispatcher is.
                val scope = p1 as CacheDrawScope
                @Suppress("UNCHECKED_CAST")
                scope.onDrawWithContent(LambdaDispatcher(17) as ContentDrawScope.() -> Unit)
            }
            17 -> {
                // Icerigi cizer ve ustune tum alani kaplayan bir ortu boyar
                val scope = p1 as ContentDrawScope
                // Content is drawn first so the rectangle paints over it; swapping these two calls
                // would hide the overlay under the content.
                scope.drawContent()
                scope.drawRect(color = HomePalette.overlay, size = scope.size)
                Unit
            }
            18 -> {
                val properties = p1 as androidx.compose.ui.focus.FocusProperties
                // Cancel on up and down stops focus from leaving this element vertically, while
                // left and right keep their default moves.
                val requester = androidx.compose.ui.focus.FocusRequester.Cancel
                properties.up = requester
                properties.down = requester
                Unit
            }
            19 -> {
                p1 as SemanticsPropertyReceiver?
                Unit
            }
            20 -> {
                p1 as androidx.compose.ui.node.TraversableNode
                throw ClassCastException()
            }
            21 -> {
                p1 as androidx.compose.ui.node.TraversableNode
                throw ClassCastException()
            }
            22 -> {
                // Returns its argument (a library class no name in the code identifies; no caller uses kind 22).
                p1
            }
            23 -> {
                val tab = p1 as LibraryListTab
                tab.key
            }
            24 -> {
                val privacy = p1 as LibraryListPrivacy
                privacy.name
            }
            25 -> {
                p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
            26 -> {
                // Follows the same type:id pattern as kind 10, built from the entry's type and id.
                val entry = p1 as LibraryEntry
                "${entry.type}:${entry.id}"
            }
            27 -> {
                p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
            28 -> {
                p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
            else -> {
                p1 as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
                androidx.compose.foundation.lazy.grid.GridItemSpan(p1.maxLineSpan)
            }
        }
    }
}
