package app.player

/** A language a picker offers, written from its use (LambdaDispatcher kind 15 keys a list by its [code]). */
data class LanguageOption(val code: String)
