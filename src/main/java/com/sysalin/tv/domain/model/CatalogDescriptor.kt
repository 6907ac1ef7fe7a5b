/*
 * An addon catalog's id, name, type and extras, with a lookup for a named extra.
 */
package com.sysalin.tv.domain.model

/** A catalog an addon's manifest offers. */
data class CatalogDescriptor(
    val id: String,
    val name: String,
    val apiType: String,
    val extra: List<CatalogExtra> = emptyList(),
)

data class CatalogExtra(
    val name: String,
    val isRequired: Boolean = false,
    val options: List<String> = emptyList(),
)

/**
 * True when any extra has exactly this name; the match is case-sensitive.
 */
fun CatalogDescriptor.supportsExtra(name: String): Boolean = extra.any { it.name == name }
