package locals

/** Read by LazyProvider kind 5, which drops the value and answers null; no line shows one. */
object LocalHolder {
    val local: Unit = Unit
}

/** Read by LazyProvider kind 6, which drops the value and answers null; no line shows one. */
object LocalDefaults {
    val local: Unit = Unit
}
