package app.recommendations

import com.sysalin.tv.domain.model.MetaPreview

/** The recommendations grid: the previews it shows, in order, and why none show (IndexedLambda kind 7). */
data class RecommendationsState(
    val items: List<MetaPreview>,
    val errorMessage: String? = null,
)
