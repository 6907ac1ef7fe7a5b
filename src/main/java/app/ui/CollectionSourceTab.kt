package app.ui

/**
 * The collection editor's source tabs, written from MediaTypeSwitchMap: that table names PRESETS and fills eight
 * slots; the other seven are the TMDB collection source types (TmdbCollectionSourceType), a tab each.
 */
enum class CollectionSourceTab {
    PRESETS, LIST, COLLECTION, PERSON, DIRECTOR, COMPANY, NETWORK, DISCOVER
}
