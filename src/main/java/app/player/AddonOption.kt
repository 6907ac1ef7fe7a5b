package app.player

/** An addon a picker offers, written from its use (LambdaDispatcher kind 16 reads its [label]). */
class AddonOption(private val text: String) {
    fun label(): String = text
}
