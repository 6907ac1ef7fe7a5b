package app.util

import android.content.Context
import com.richflix.tv.R

private val NUMBERED_EPISODE = Regex("""^\s*episode\s+(\d+)\s*$""", RegexOption.IGNORE_CASE)

/**
 * An episode title as shown: a bare numbered title ("Episode 5", as addons send it) in the app's
 * language, any other title as given.
 */
fun formatEpisodeTitle(context: Context, title: String): String {
    val number = NUMBERED_EPISODE.matchEntire(title)?.groupValues?.get(1) ?: return title
    return context.getString(R.string.episodes_episode) + " " + number
}
