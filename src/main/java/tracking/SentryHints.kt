package tracking

/** A name in no file that app.lambdas.LambdaDispatch1 kind 6 reads and no line uses: it holds no hint. */
object SentryHints {
    val defaultHint: Any? = null
}
