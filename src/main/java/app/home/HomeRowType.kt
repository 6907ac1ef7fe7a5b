package app.home

/** The home rows that row settings apply to (HomeCatalogContent names the continue-watching row). */
enum class HomeRowType {
    CONTINUE_WATCHING,
}
