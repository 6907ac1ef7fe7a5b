package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.tv.material3.Text
import app.catalog.CatalogFilter
import com.sysalin.tv.domain.model.LibraryListPrivacy

/**
 * Content of an option's button or card; [kind] says what [value] holds. Kind 5 (the library list
 * privacy options, PrivacyOptionItem): value is the LibraryListPrivacy shown, as its name. Kind 7 (a library
 * item's file card, GridItemRenderer mode 0): value is the CatalogFilter, shown by its name.
 */
class ItemContentLambda(
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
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
}
