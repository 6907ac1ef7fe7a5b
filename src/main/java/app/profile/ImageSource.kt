package app.profile

/**
 * Where a profile background image comes from: a catalog entry ([CatalogBackgroundOption]) or a
 * custom URL ([CustomUrl]).
 */
sealed interface ImageSource
