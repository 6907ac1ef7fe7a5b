/*
 * Wraps a NextUpInfo as a ContentItem, with two optional poster overrides.
 */
package app.home

data class NextUp(
    val info: NextUpInfo,
    val originalPoster: String? = null,
    val customLandscapePoster: String? = null,
) : ContentItem()
