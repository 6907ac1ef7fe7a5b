package app.privavia

import kotlinx.serialization.Serializable

/** What a PrivaVia record is about. */
@Serializable
enum class PrivaViaMediaType {
    MOVIE,
    SHOW,
    SEASON,
    EPISODE,
}
