package app.home

/** The key a continue-watching card opens its title by: the content id of its progress or next-up entry. */
object MetaVideoKey {
    fun of(item: ContentItem): String = when (item) {
        is InProgressItem -> item.progress.contentId
        is NextUp -> item.info.contentId
    }
}
