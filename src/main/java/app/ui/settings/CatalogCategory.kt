package app.ui.settings

/**
 * A category of the settings screen (the list the category rail shows and focus moves between).
 * Callers name only the integrations category, which opens on its hub (SwitchLambda kind 22).
 */
enum class CatalogCategory {
    INTEGRATION,
}
