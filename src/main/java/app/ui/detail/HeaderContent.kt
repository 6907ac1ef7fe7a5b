/*
 * Holds a nullable season and episode with value equality, and its hash treats null as 0. For
 * example, season 2 and episode 5 hash to 2 * 31 + 5 = 67.
 */
package app.ui.detail

class HeaderContent(val season: Int?, val episode: Int?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderContent) return false
        if (season != other.season) return false
        if (episode != other.episode) return false
        return true
    }
    override fun hashCode(): Int = ((season?.hashCode() ?: 0) * 31) + (episode?.hashCode() ?: 0)
    override fun toString(): String = "DetailReturnEpisodeFocusRequest(season=$season, episode=$episode)"
}
