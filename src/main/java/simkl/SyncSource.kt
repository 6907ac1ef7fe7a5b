package simkl

/** The library source app.lambdas.LambdaDispatch1 kind 6 maps Simkl items for (a name in no file): its id. */
class SyncSource(@JvmField val sourceId: String)
