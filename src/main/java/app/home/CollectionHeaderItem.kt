package app.home

/** The header that opens the section of collection [collectionId] in the home rows. */
data class CollectionHeaderItem(val collectionId: String, val title: String) : HeroBase()
