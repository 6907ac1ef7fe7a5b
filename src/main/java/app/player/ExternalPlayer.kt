package app.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.richflix.tv.R

/**
 * Offers [url] to the video players installed (a chooser, so a device without one gets an empty
 * chooser rather than a crash), with [title] and the request [headers] as the extras players
 * read ("title"; "headers" as name, value, name, value, ...; "position", the [position] to start at in ms, when
 * there is one). [showStreamDetails] is the stream
 * screen's flag, passed by every caller; the intent does not use it.
 */
fun launchExternalPlayer(
    context: Context,
    url: String,
    title: String,
    headers: Map<String, String>,
    showStreamDetails: Boolean,
    position: Long = 0L,
) {
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.parse(url), "video/*")
        .putExtra("title", title)
    if (headers.isNotEmpty()) {
        intent.putExtra("headers", headers.flatMap { listOf(it.key, it.value) }.toTypedArray())
    }
    if (position > 0L) intent.putExtra("position", position.toInt())
    val chooser = Intent.createChooser(intent, context.getString(R.string.cd_open_external_player))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
