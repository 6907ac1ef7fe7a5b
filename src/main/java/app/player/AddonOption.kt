package app.player

/** An addon a picker offers, written from its use (LambdaDispatcher kind 16 reads its [label]). */
class AddonOption(private val text: String) {
    fun label(): String = text

    /** app.ui.SwitchLambda2 kind 25 logs it by id and title (its [label]); no line marks one selected. */
    fun id(): String = text
    val title: String get() = text
    fun isSelected(): Boolean = false
}
