package com.sysalin.tv.data.local

import app.home.HomeRefreshUtils
import com.sysalin.tv.domain.model.MetaPreview

/** Which items of a row HomeCatalogLoader hands the hero (kinds 18 and 19 from the hero catalogs, 20 from the
 *  rows holding a hero candidate). What sets the three kinds apart is in no file: each takes the hero candidates. */
class SortKeySelector(val kind: Int) : (MetaPreview) -> Boolean {
    override fun invoke(item: MetaPreview): Boolean = HomeRefreshUtils.isHeroCandidate(item)
}
