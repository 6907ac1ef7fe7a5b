/*
 * Holds an entity header together with its catalog rails.
 */
package app.tmdb

data class TmdbEntityBrowseData(
    val header: TmdbEntityHeader,
    val rails: List<CatalogSection>
)
