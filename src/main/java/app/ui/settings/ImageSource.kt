package app.ui.settings

/**
 * An image given by where it comes from; UrlImageSource is the one held by a URL.
 */
sealed interface ImageSource
