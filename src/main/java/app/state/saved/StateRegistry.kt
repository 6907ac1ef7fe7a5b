/*
 * Implements SaveableStateRegistry over two maps. One holds the values restored at construction,
 * which consumeRestored hands out. The other holds per-key lists of value providers, which
 * performSave calls. performSave merges the restored values still left with fresh provider output
 * and checks each non-null value with saveCheck. The provider map is created on first
 * registration.
 */
package app.state.saved

import androidx.collection.MutableScatterMap
import androidx.compose.runtime.saveable.SaveableStateRegistry

class StateRegistry(
    restoredValues: Map<String, List<Any?>>?,
    val saveCheck: (Any) -> Boolean,
) : SaveableStateRegistry {
    var entries: MutableScatterMap<String, MutableList<() -> Any?>>? = null
    /**
     * An empty or null input leaves this null, so consumeRestored then returns null for every key.
     */
    val restored: MutableScatterMap<String, List<Any?>>? =
        if (restoredValues != null && !restoredValues.isEmpty()) {
            MutableScatterMap<String, List<Any?>>(restoredValues.size).apply { putAll(restoredValues) }
        } else {
            null
        }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry {
        // Blank keys fail with IllegalArgumentException.
        require(!key.isBlank()) { "Registered key is empty or blank" }
        val providers = entries ?: MutableScatterMap<String, MutableList<() -> Any?>>().also { entries = it }
        var list = providers[key]
        if (list == null) {
            list = ArrayList()
            providers[key] = list
        }
        // A key may have several providers; their order sets the positions of their values in the
        // saved list.
        list.add(valueProvider)
        return object : SaveableStateRegistry.Entry {
            override fun unregister() {
                // The key is removed and put back only if providers remain, so removing the last
                // provider drops the key entirely.
                val removed = providers.remove(key)
                removed?.remove(valueProvider)
                if (!removed.isNullOrEmpty()) {
                    providers[key] = removed
                }
            }
        }
    }

    override fun canBeSaved(value: Any): Boolean = saveCheck(value)

    override fun performSave(): Map<String, List<Any?>> {
        val restored = this.restored
        if (restored == null && entries == null) {
            return emptyMap()
        }
        val map = HashMap<String, List<Any?>>((restored?.size ?: 0) + (entries?.size ?: 0))
        // Restored values still unconsumed are copied first; provider output for the same key then
        // replaces them.
        restored?.forEach { key, list -> map[key] = list }
        entries?.forEach { key, list ->
            if (list.size == 1) {
                val value = list[0].invoke()
                if (value != null) {
                    // A value that saveCheck rejects fails the whole save with
                    // IllegalStateException.
                    check(canBeSaved(value)) { cannotBeSavedMessage(value) }
                    map[key] = arrayListOf(value)
                }
            } else {
                val size = list.size
                val values = ArrayList<Any?>(size)
                for (index in 0 until size) {
                    val value = list[index].invoke()
                    if (value != null && !canBeSaved(value)) {
                        throw IllegalStateException(cannotBeSavedMessage(value))
                    }
                    values.add(value)
                }
                map[key] = values
            }
        }
        return map
    }

    // Hands out restored values one at a time; the rest stay stored under the key.
    override fun consumeRestored(key: String): Any? {
        val restored = this.restored
        val list = restored?.remove(key)
        if (!list.isNullOrEmpty()) {
            if (list.size > 1 && restored != null) {
                // For example, [a, b, c] returns a and stores [b, c] as a sublist view; a
                // one-element list leaves the key removed.
                restored[key] = list.subList(1, list.size)
            }
            return list[0]
        }
        return null
    }
}
