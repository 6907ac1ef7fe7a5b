package sources

/** The sync sources (MultiStateSuspendLambda kind 8): the [currentSource]'s id, looked up in [registry]. */
class SourceManager(val registry: SourceRegistry) {
    var currentSource: String? = null
}
