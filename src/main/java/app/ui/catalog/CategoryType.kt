package app.ui.catalog

/**
 * The result of loading a category: SuccessResult or ErrorResult.
 */
sealed interface CategoryType
