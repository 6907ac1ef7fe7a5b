/*
 * Pairs a MetaPreview item with an addon base URL string, compared by value.
 */
package app.home

import com.sysalin.tv.domain.model.MetaPreview

data class HomePosterOptionsTarget(
    val item: MetaPreview,
    val addonBaseUrl: String,
)
