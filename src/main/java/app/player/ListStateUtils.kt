package app.player

/** Written from its one use (app.ui.SwitchLambda2 kind 18); no line shows a mapping, so the list is handed on as it is. */
object ListStateUtils {
    fun mapCurrentList(viewModel: PlayerViewModel, list: List<*>): List<*> = list
}
