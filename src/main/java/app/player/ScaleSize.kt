package app.player

/** Scale factors for the video view along x and y (1f, 1f leaves it as laid out). */
data class ScaleSize(val scaleX: Float, val scaleY: Float)
