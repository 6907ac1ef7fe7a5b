package geometry

/** LazyProvider kinds 10 and 12 (48 and 0); no line reads it. */
class IntSpacing(val value: Int)
