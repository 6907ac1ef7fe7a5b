package datastore

/** Holds the handler a chosen index is handed to (StateSetterAction kind 2 passes its index to [indexHandler]). */
class DataStoreSerializer(@JvmField val indexHandler: IndexHandler) {
    /** Takes the chosen index and returns what handling it gives. */
    fun interface IndexHandler {
        fun handle(index: Int): Any?
    }
}
