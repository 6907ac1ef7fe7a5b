/*
 * Immutable record of an entity's id, kind and name, plus nullable display fields.
 */
package app.tmdb

data class TmdbEntityHeader(
    val id: Int,
    val kind: EntityKind,
    val name: String,
    val logo: String?,
    val originCountry: String?,
    val secondaryLabel: String?,
    val description: String?,
)
