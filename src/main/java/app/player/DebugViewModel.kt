package app.player

/**
 * The two callbacks a [PrefetchDataSourceFactory] hands each of its sources, bound to the factory:
 * kind 0 (the resolver) keeps a [Request2] as the factory's cached resolution; kind 1 (the
 * address provider) gives, for an asked URI, the address it resolved to, or null when none is
 * cached for it.
 */
class DebugViewModel(private val factory: PrefetchDataSourceFactory, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> factory.cachedResolver = value as Request2?
        else -> factory.cachedResolver?.takeIf { it.requested == value }?.resolved
    }
}
