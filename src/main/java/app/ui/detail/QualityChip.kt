package app.ui.detail

import com.sysalin.tv.domain.model.MetaCompany

/**
 * The company at index in a list, tagged with the list's prefix; ListItemMapper gives one per
 * present element. Equal when all three parts are equal.
 */
data class QualityChip(val prefix: String, val index: Int, val company: MetaCompany)
