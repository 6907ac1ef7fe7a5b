package app.locale

import java.util.Locale
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The app's own locale choice. SysalinApplication.onCreate loads the stored tag, and
 * MainActivity.attachBaseContext applies it.
 */
object AppLocale {
    /** "__UNSET__" until the stored tag is loaded; "" keeps the system locale. */
    @Volatile
    var localeTag: String = "__UNSET__"

    /** The chosen tag, or the default locale's tag when none is chosen. */
    fun getCurrentLanguage(): String =
        localeTag.takeIf { it != "__UNSET__" && it.isNotEmpty() } ?: Locale.getDefault().toLanguageTag()

    /** [baseUrl] when it parses as an HTTP(S) URL, otherwise [defaultUrl]. */
    fun baseUrlOrDefault(baseUrl: String, defaultUrl: String): String =
        baseUrl.takeIf { it.toHttpUrlOrNull() != null } ?: defaultUrl
}
