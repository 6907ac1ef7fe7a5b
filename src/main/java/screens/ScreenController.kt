package screens

/** The image card's controller; app.config.DispatchingLambda kind 26 binds its [open] as the card's click. */
interface ScreenController {
    fun open()
}
