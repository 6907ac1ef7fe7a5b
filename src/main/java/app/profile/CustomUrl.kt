/*
 * Wraps a URL string as an image source that prints as Custom(url=...).
 */
package app.profile

data class CustomUrl(val url: String) : ImageSource {
    override fun toString(): String = "Custom(url=$url)"
}
