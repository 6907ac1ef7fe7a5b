/*
 * Serializable snapshot of playback progress for one media item, optionally tied to an episode.
 * The episode fields and runtimeMinutes default to null, so decoded input may omit them. id has no
 * default, so like the other properties without defaults it must be present even when null.
 * Equality, hashing and text form are spelled out by hand over all eleven properties and must stay
 * in step when a property is added.
 */
package app.privavia

import kotlinx.serialization.Serializable

@Serializable
public class PrivaViaPlayback(
    public val id: Long?,
    public val type: PrivaViaMediaType,
    public val media: MediaInfo,
    public val progress: Float,
    public val updatedAt: String,
    public val season: Int? = null,
    public val episode: Int? = null,
    public val episodeTitle: String? = null,
    public val episodeTmdbId: Long? = null,
    public val episodeTvdbId: Long? = null,
    public val runtimeMinutes: Int? = null,
) {
    /**
     * The when returns early for the same instance or a foreign type; past it, other is smart-cast
     * to PrivaViaPlayback.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is PrivaViaPlayback -> return false
        }

        if (id != other.id) {
            return false
        }

        if (type != other.type) {
            return false
        }

        if (media != other.media) {
            return false
        }

        // compareTo uses the total float order, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches Float.hashCode below; == would do neither.
        if (progress.compareTo(other.progress) != 0) {
            return false
        }

        if (updatedAt != other.updatedAt) {
            return false
        }

        if (season != other.season) {
            return false
        }

        if (episode != other.episode) {
            return false
        }

        if (episodeTitle != other.episodeTitle) {
            return false
        }

        if (episodeTmdbId != other.episodeTmdbId) {
            return false
        }

        if (episodeTvdbId != other.episodeTvdbId) {
            return false
        }

        if (runtimeMinutes != other.runtimeMinutes) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Seeds the hash with id's hash, or 0 when id is null, then folds in the remaining ten
        // properties in declaration order.
        var result = id?.hashCode() ?: 0
        result = result * 31
        result = result + type.hashCode()
        result = result * 31
        result = result + media.hashCode()
        result = result * 31
        // Float.hashCode derives from the float's bits, so values that compareTo treats as equal
        // also hash alike.
        result = result + progress.hashCode()
        result = result * 31
        result = result + updatedAt.hashCode()
        result = result * 31
        result = result + (season?.hashCode() ?: 0)
        result = result * 31
        result = result + (episode?.hashCode() ?: 0)
        result = result * 31
        result = result + (episodeTitle?.hashCode() ?: 0)
        result = result * 31
        result = result + (episodeTmdbId?.hashCode() ?: 0)
        result = result * 31
        result = result + (episodeTvdbId?.hashCode() ?: 0)
        result = result * 31
        result = result + (runtimeMinutes?.hashCode() ?: 0)
        return result
    }

    /**
     * Emits properties in declaration order; nulls appear as the text null.
     */
    public override fun toString(): String {
        val builder = StringBuilder()
        builder.append("PrivaViaPlayback(")
        builder.append("id=")
        builder.append(id)
        builder.append(", ")
        builder.append("type=")
        builder.append(type)
        builder.append(", ")
        builder.append("media=")
        builder.append(media)
        builder.append(", ")
        builder.append("progress=")
        builder.append(progress)
        builder.append(", ")
        builder.append("updatedAt=")
        builder.append(updatedAt)
        builder.append(", ")
        builder.append("season=")
        builder.append(season)
        builder.append(", ")
        builder.append("episode=")
        builder.append(episode)
        builder.append(", ")
        builder.append("episodeTitle=")
        builder.append(episodeTitle)
        builder.append(", ")
        builder.append("episodeTmdbId=")
        builder.append(episodeTmdbId)
        builder.append(", ")
        builder.append("episodeTvdbId=")
        builder.append(episodeTvdbId)
        builder.append(", ")
        builder.append("runtimeMinutes=")
        builder.append(runtimeMinutes)
        builder.append(")")
        return builder.toString()
    }
}
