package app.ui

/** A screen's library marks: [inLibrary] maps a card's content key (CardItem.contentKey) to whether it is in the library. */
class EnrichItemTask(
    val inLibrary: Map<String, Boolean>,
)
