package display.refresh

import com.sysalin.tv.domain.model.Video

/**
 * The episodes an external player is handed with a stream (app.ui.StateActionLambda kind 1, written from its call):
 * the title's episodes from the one playing ([season], [episode]) on; all of them when no episode is named.
 */
object CollectionSourceFactory {
    fun create(items: List<Video>, season: Int?, episode: Int?): List<Video> {
        val playing = items.indexOfFirst { it.season == season && it.episode == episode }
        return if (playing < 0) items else items.drop(playing)
    }
}
