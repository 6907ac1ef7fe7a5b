/*
 * Wraps a catalog background item as an ImageSource that prints as Catalog(background=...).
 */
package app.profile

import com.sysalin.tv.data.remote.supabase.ProfileBackgroundCatalogItem

data class CatalogBackgroundOption(
    val background: ProfileBackgroundCatalogItem
) : ImageSource {
    override fun toString(): String = "Catalog(background=$background)"
}
