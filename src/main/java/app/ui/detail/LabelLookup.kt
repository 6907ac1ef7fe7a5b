package app.ui.detail

/**
 * Looks a key up in [labelMap] (MetaDetailsSection's collection row passes the poster focus
 * requesters by key); a missing key gives null. [kind] is the selector its one caller passes (0);
 * it picks nothing.
 */
class LabelLookup(
    val labelMap: Map<*, *>,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = labelMap[key]
}
