package formatting

/** How app.lambdas.LambdaDispatch1's last kind writes one settings entry (a name in no file): "key=value". */
class EntryFormatter(private val kind: Int) : (Map.Entry<String, *>) -> CharSequence {
    override fun invoke(entry: Map.Entry<String, *>): CharSequence = "${entry.key}=${entry.value}"
}
