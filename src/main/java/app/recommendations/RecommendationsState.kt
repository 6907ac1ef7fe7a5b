package app.recommendations

import com.sysalin.tv.domain.model.MetaPreview

/** The recommendations grid: the previews it shows, in order. */
data class RecommendationsState(
    val items: List<MetaPreview>,
)
