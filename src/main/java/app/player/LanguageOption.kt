package app.player

/** A language a picker offers, written from its use (LambdaDispatcher kind 15 keys a list by its [code]). */
data class LanguageOption(val code: String) {
    /** Its [code], as app.ui.SwitchLambda2 kind 24 logs it under key and label. */
    val key: String get() = code
    val label: String get() = code
}
