package app.home

/** The divider that opens a catalog's section of the home rows, labelled with its [title] and [type]. */
data class DividerItem(val title: String, val type: String) : HeroBase()
