/*
 * Groups optional splash styling; every field defaults to null, or false for skipGradient.
 */
package app.ui.screens

data class SplashBackground(
    val profileColorHex: String? = null,
    val backgroundUrl: String? = null,
    val backgroundCacheKey: String? = null,
    val skipGradient: Boolean = false,
    val brandWordmarkRes: Int? = null,
)
