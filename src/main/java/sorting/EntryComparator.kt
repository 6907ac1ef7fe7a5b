package sorting

/** The order app.lambdas.LambdaDispatch1's last kind sorts a settings object's entries in (a name in no file): by key. */
class EntryComparator(private val kind: Int) : Comparator<Map.Entry<String, *>> {
    override fun compare(a: Map.Entry<String, *>, b: Map.Entry<String, *>): Int = a.key.compareTo(b.key)
}
