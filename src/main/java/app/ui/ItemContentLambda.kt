package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.ui2.PosterCard
import app.ui2.PosterCardStyle
import com.sysalin.tv.domain.model.MetaPreview
import app.catalog.CatalogFilter
import com.sysalin.tv.domain.model.LibraryListPrivacy

/**
 * Content of an option's button or card; [kind] says what [value] holds. Kind 5 (the library list
 * privacy options, PrivacyOptionItem): value is the LibraryListPrivacy shown, as its name. Kind 7 (a library
 * item's file card, GridItemRenderer mode 0): value is the CatalogFilter, shown by its name.
 * As a list's item content (ComposeLambda), value is the list and [extras] the other captures: kind 1
 * (an option row) draws the option at the index as a button handing it to the select callback; kind 5
 * (the search results) the result at the index as a poster card.
 */
class ItemContentLambda private constructor(
    @JvmField val value: Any?,
    @JvmField val kind: Int,
    arity: Int,
) : kotlin.jvm.internal.Lambda<Unit>(arity), Function3<Any?, Composer, Int, Unit>,
    Function4<LazyItemScope, Int, Composer, Int, Unit> {
    private var extras: List<Any?> = emptyList()

    constructor(value: Any?, kind: Int) : this(value, kind, 3)

    /** As a list's item content, of an indexed item's arity, as a composable lambda checks. */
    constructor(value: Any?, a: Any?, b: Any?, c: Any?, d: Any?, kind: Int) : this(value, kind, 4) {
        extras = listOf(a, b, c, d)
    }

    private val content: @Composable () -> Unit = {
        when (kind) {
            7 -> Text((value as CatalogFilter).name)
            else -> Text((value as LibraryListPrivacy).name)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = (value as List<*>)[index]
        val itemContent: @Composable () -> Unit = {
            if (kind == 1) {
                Button(onClick = { (extras[2] as Function1<Any?, Any?>?)?.invoke(item) }) { Text((item as Enum<*>).name) }
            } else {
                PosterCard(item as MetaPreview, {}, cardStyle = PosterCardStyle(0f, 0f, 0f, 0f, 0f, 31))
            }
        }
        (itemContent as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
