package mapper

import com.sysalin.tv.data.remote.dto.MetaDto
import com.sysalin.tv.domain.model.ContentType
import com.sysalin.tv.domain.model.Meta
import com.sysalin.tv.domain.model.MetaBehaviorHints
import com.sysalin.tv.domain.model.Video

/** Maps an addon's meta object to the domain [Meta]. */
object MetaMapper {
    /** [episodeFallback] names an untitled episode ("Episode 3"). */
    fun toDomain(dto: MetaDto, episodeFallback: String): Meta {
        // A missing type reaches ContentType.fromString as empty text, while rawType keeps null
        // for a missing or blank type.
        val rawType = dto.type.orEmpty()
        // An imdbRating that does not parse as a number becomes null instead of throwing.
        return Meta(
            id = dto.id.orEmpty(),
            type = ContentType.fromString(rawType),
            rawType = rawType.ifBlank { null },
            name = dto.name.orEmpty(),
            poster = dto.poster,
            background = dto.background,
            logo = dto.logo,
            description = dto.description,
            releaseInfo = dto.releaseInfo,
            runtime = dto.runtime,
            imdbRating = dto.imdbRating?.toFloatOrNull(),
            genres = dto.genres.orEmpty(),
            language = dto.language,
            country = dto.country,
            imdbId = dto.imdbId,
            videos = dto.videos.orEmpty().mapNotNull { video ->
                val id = video.id ?: return@mapNotNull null
                // The title falls back from a non-blank title to a non-blank name, then to the
                // fallback plus the episode number: fallback "Episode" with episode 3 gives
                // "Episode 3", and with no episode just "Episode".
                Video(
                    id = id,
                    title = video.title?.takeIf { it.isNotBlank() }
                        ?: video.name?.takeIf { it.isNotBlank() }
                        ?: listOfNotNull(episodeFallback, video.episode?.toString()).joinToString(" "),
                    season = video.season,
                    episode = video.episode,
                    released = video.released,
                    thumbnail = video.thumbnail,
                    runtime = video.runtime,
                    available = video.available,
                    overview = video.overview,
                )
            },
            trailerYtIds = dto.trailers.orEmpty()
                .filter { it.type == null || it.type.equals("Trailer", ignoreCase = true) }
                .mapNotNull { it.source?.takeIf { source -> source.isNotBlank() } },
            behaviorHints = dto.behaviorHints?.let { MetaBehaviorHints(defaultVideoId = it.defaultVideoId) },
        )
    }
}
