package app.ui2

/** Ids of the items already seen in this process (ActionRunner kind 6 records them). */
object SeenItems {
    val keys: MutableSet<String> = java.util.Collections.synchronizedSet(LinkedHashSet())
}
