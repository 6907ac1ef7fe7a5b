package app.home

import com.sysalin.tv.domain.model.Addon

/**
 * The rows shown become those of [addons]' catalogs already loaded (rows of addons no longer among
 * them leave the screen) before their catalogs load.
 */
fun prepareAddonRows(owner: HomeViewModel, addons: List<Addon>) {
    owner.activeAddons = addons
    owner.rebuildHomeRows()
}
