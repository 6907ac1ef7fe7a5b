package effects

/**
 * What app.player.ServerActionRef kind 1 refreshes. It is in no file and no line shows what a refresh does or who
 * holds one, so it is written from that call alone.
 */
interface EffectController {
    fun refresh()
}
