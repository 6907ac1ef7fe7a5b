package adjustment

/** The adjustment app.coroutines.ContentLambda kind 0 hands a handle drag on with, written from that call: no line reads it. */
object SelectionAdjustments {
    val standard = Any()
}
