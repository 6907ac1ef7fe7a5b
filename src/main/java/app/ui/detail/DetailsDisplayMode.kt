package app.ui.detail

/**
 * The mode MetaDetailsContent hands to the detail page's comments row. No caller names a value; the
 * page is built with [DEFAULT].
 */
enum class DetailsDisplayMode {
    DEFAULT,
}
