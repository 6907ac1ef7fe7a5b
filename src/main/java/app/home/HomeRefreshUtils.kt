package app.home

import com.sysalin.tv.domain.model.MetaPreview

object HomeRefreshUtils {
    /** An item the hero can show: one with a backdrop and genres, as HomeHeroCache keeps the hero's items. */
    fun isHeroCandidate(item: MetaPreview): Boolean = item.background?.isNotBlank() == true && item.genres != null
}
