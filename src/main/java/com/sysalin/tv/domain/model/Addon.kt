package com.sysalin.tv.domain.model

/** An installed addon, as its manifest describes it. */
data class Addon(
    val id: String,
    val name: String,
    val displayName: String,
    val version: String,
    val description: String? = null,
    val baseUrl: String,
    val enabled: Boolean = true,
    val catalogs: List<CatalogDescriptor> = emptyList(),
    val resources: List<AddonResource> = emptyList(),
    val rawTypes: List<String> = emptyList(),
    val idPrefixes: List<String> = emptyList(),
)

/** A resource an addon serves, e.g. "catalog", "meta" or "stream". */
data class AddonResource(
    val name: String,
)

/** The addons the user left enabled, in their order. */
fun List<Addon>.enabledAddons(): List<Addon> = filter { it.enabled }

/** The catalogs that get a home row: those that need an extra value (e.g. a search query) get none. */
fun Addon.homeCatalogs(): List<CatalogDescriptor> = catalogs.filter { catalog -> catalog.extra.none { it.isRequired } }
