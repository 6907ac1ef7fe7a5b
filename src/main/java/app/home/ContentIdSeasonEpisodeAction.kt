/*
 * Turns a content list item into one call of the stored action, taking content id, season and
 * episode from the item's progress or info and flagging whether the item was a NextUp.
 */
package app.home

class ContentIdSeasonEpisodeAction(
    val kind: Int,
    val action: (contentId: String, season: Int?, episode: Int?, isNextUp: Boolean) -> Unit,
) : (ContentItem) -> Unit {

    override fun invoke(listItem: ContentItem) {
        // Only InProgressItem and NextUp are handled; any other item throws.
        val isNextUp = listItem is NextUp
        val (contentId, season, episode) = when (listItem) {
            is InProgressItem -> Triple(
                listItem.progress.contentId,
                listItem.progress.season,
                listItem.progress.episode,
            )
            is NextUp -> Triple(
                listItem.info.contentId,
                listItem.info.season,
                listItem.info.episode,
            )
            else -> throw NoWhenBranchMatchedException()
        }
        // Season and episode are passed on as they are, so a null value stays null.
        action(contentId, season, episode, isNextUp)
    }
}
