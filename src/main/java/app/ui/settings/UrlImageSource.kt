/*
 * Wraps a URL string as an ImageSource whose equality, hash and toString depend only on url, so
 * equal strings give interchangeable keys.
 */
package app.ui.settings

class UrlImageSource(val url: String) : ImageSource {
    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is UrlImageSource) return false
        if (url != other.url) return false

        return true
    }

    override fun toString(): String {
        return "Url(url=$url)"
    }
}
