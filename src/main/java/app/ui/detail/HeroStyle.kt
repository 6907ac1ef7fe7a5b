package app.ui.detail

/**
 * The detail screen's focused section under the name some of its files use: the same enum as
 * [RowType2] (hero header, episode list, cast, more like this, collection, company/network row).
 */
typealias HeroStyle = RowType2
