package app.carousel

import com.sysalin.tv.domain.model.CatalogRow

/**
 * The catalog rows of a carousel, as app.home.migrateRows reads them. Worked out from its caller:
 * it holds the rows and nothing else.
 */
class CarouselState(val rows: List<CarouselRow>)

/**
 * One row of a [CarouselState]: whether it is enabled, its catalog, and the three parts of its
 * legacy key (addon id, type and catalog id, as catalogRowLegacyKey takes them), each of which may
 * be missing. Worked out from its caller (app.home.migrateRows).
 */
class CarouselRow(
    val isEnabled: Boolean,
    val catalog: CatalogRow,
    val keyPrefix: String?,
    val keyMiddle: String?,
    val keySuffix: String?,
)
