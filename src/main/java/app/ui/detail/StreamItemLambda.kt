package app.ui.detail

/** Stream list lambdas sharing one class; [variant] selects the behaviour. */
class StreamItemLambda(
    @JvmField val items: List<*>,
    @JvmField val variant: Int,
    marker: Byte
) : Function2<Any?, Any?, Any?> {

    // The Int argument is not used; this constructor always builds variant 0.
    constructor(items: List<*>, ignored: Int) : this(items, 0, 0)

    /**
     * Variants 1 to 3 ignore second and throw for an index outside items.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (variant) {
            0 -> {
                val composer = first as androidx.compose.runtime.Composer
                // Flags built from 1 are passed to StreamListSection.
                val flags = androidx.compose.runtime.bridge.updateChangedFlags(1)
                StreamListSection(items, composer, flags)
                Unit
            }
            1 -> {
                val index = first as Int
                items[index]
            }
            2 -> {
                val index = first as Int
                items[index]
            }
            else -> {
                val index = first as Int
                items[index]
            }
        }
    }
}
