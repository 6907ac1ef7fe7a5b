package app.home

/**
 * A catalog row as app.ui.CollectionEditorLambda kind 2 draws it: the row's [catalog] state and its [settings]
 * (whether ratings show).
 */
class CatalogRowUiState(val catalog: CatalogRowState, val settings: Settings) {
    class Settings(val showRatings: Boolean)
}
