package deeplink

/** Where a parsed deep link leads. */
sealed interface DeepLinkTarget

/** A title to open, by media type ("movie" or "series") and content id. */
class ContentLink(val type: String, val id: String) : DeepLinkTarget

/** An add-on to install from its https manifest [url]. */
class AddonInstallLink(val url: String) : DeepLinkTarget
