package app.home

/** The header that opens a collection's section of the home rows. */
data class CollectionHeaderItem(val title: String) : HeroBase()
