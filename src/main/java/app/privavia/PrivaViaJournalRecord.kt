/*
 * Immutable record of one journal action on a media item, with optional episode details and
 * timestamps kept as strings. Equality, hashing and text form are written out by hand over all
 * nine properties, so records with the same values compare equal and hash alike. Any new property
 * must be added to all three methods.
 */
package app.privavia

public class PrivaViaJournalRecord(
    public val type: PrivaViaMediaType,
    public val ids: PrivaViaIds,
    public val removed: Boolean,
    public val actionAt: String,
    public val watchedAt: String?,
    public val season: Int?,
    public val episode: Int?,
    public val episodeTmdbId: Long?,
    public val episodeTvdbId: Long?,
) {
    /**
     * Compares properties one at a time and stops at the first difference; nullable properties
     * count as equal when both are null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PrivaViaJournalRecord) return false
        if (type != other.type) return false
        if (ids != other.ids) return false
        if (removed != other.removed) return false
        if (actionAt != other.actionAt) return false
        if (watchedAt != other.watchedAt) return false
        if (season != other.season) return false
        if (episode != other.episode) return false
        if (episodeTmdbId != other.episodeTmdbId) return false
        if (episodeTvdbId != other.episodeTvdbId) return false

        return true
    }

    /**
     * Folds the properties in declaration order with multiplier 31, and a null contributes 0.
     * Records that differ only in episode 1 versus 2 differ in hash by 31 × 31 = 961, because two
     * more properties follow episode.
     */
    override fun hashCode(): Int {
        var result = type.hashCode() * 31
        result = result + ids.hashCode()
        result = result * 31
        result = result + removed.hashCode()
        result = result * 31
        result = result + actionAt.hashCode()
        result = result * 31
        result = result + (watchedAt?.hashCode() ?: 0)
        result = result * 31
        result = result + (season?.hashCode() ?: 0)
        result = result * 31
        result = result + (episode?.hashCode() ?: 0)
        result = result * 31
        result = result + (episodeTmdbId?.hashCode() ?: 0)
        result = result * 31
        result = result + (episodeTvdbId?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists properties in declaration order; null values print as the text null.
     */
    public override fun toString(): String {
        val builder = StringBuilder()
        builder.append("PrivaViaJournalRecord(")
        builder.append("type=")
        builder.append(type)
        builder.append(", ")
        builder.append("ids=")
        builder.append(ids)
        builder.append(", ")
        builder.append("removed=")
        builder.append(removed)
        builder.append(", ")
        builder.append("actionAt=")
        builder.append(actionAt)
        builder.append(", ")
        builder.append("watchedAt=")
        builder.append(watchedAt)
        builder.append(", ")
        builder.append("season=")
        builder.append(season)
        builder.append(", ")
        builder.append("episode=")
        builder.append(episode)
        builder.append(", ")
        builder.append("episodeTmdbId=")
        builder.append(episodeTmdbId)
        builder.append(", ")
        builder.append("episodeTvdbId=")
        builder.append(episodeTvdbId)
        builder.append(")")
        return builder.toString()
    }
}
