package simkl

/** The sync state app.lambdas.LambdaDispatch1 kind 6 reads (a name in no file): the time an item without its own dates takes. */
class SyncState(@JvmField val fallbackTimestamp: Long?)
