package settings

/**
 * A settings page's connection holder, in no file: app.player.ServerActionRef kinds 6 and 7 call its connect click
 * and its polling restart (true: a retry). No line shows their work, so it is written from those calls alone.
 */
interface ServerUiStateHolder {
    fun onConnectClick()
    fun startPolling(retry: Boolean)
}
