package app.avatar

/** The profile header's avatar size and the gap after it, in dp (app.ui.ComposeLambdaHost kind 4); no line gives the values. */
object AvatarSizes {
    const val size: Float = 48f
    const val spacing: Float = 16f
}
