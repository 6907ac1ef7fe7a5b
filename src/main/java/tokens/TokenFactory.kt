package tokens

/** LazyProvider kind 13's value; no line reads a member of it. */
class TokenFactory {
    companion object {
        fun create() = TokenFactory()
    }
}
