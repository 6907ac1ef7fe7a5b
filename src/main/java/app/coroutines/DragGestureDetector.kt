package app.coroutines

/** What LazyProvider kind 0 reads before it answers true; it drops the value, and no line shows one. */
object DragGestureDetector {
    val defaultSlop: Unit = Unit
}
