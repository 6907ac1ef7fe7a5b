package actions

import kotlinx.serialization.Serializable

/**
 * The "tvdb" object of a Simkl episode (SimklEpisode.tvdb). No caller reads its members yet, so it
 * holds none: a decoder without ignoreUnknownKeys rejects a "tvdb" object that has keys.
 */
@Serializable
class ParsedStream
