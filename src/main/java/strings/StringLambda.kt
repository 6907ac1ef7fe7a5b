package strings

/** A name word's initial (app.coroutines.ContentLambda kind 5 joins up to two into a cast avatar's initials; kind 4). */
class StringLambda(@Suppress("unused") private val kind: Int) : (String) -> CharSequence {
    override fun invoke(word: String): CharSequence = word.take(1)
}
