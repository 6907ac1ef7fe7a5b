package app.retain

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap

class RetainedValues : RetainHolder {
    val values: MutableScatterMap<Any, Any> = MutableScatterMap()
    var isDirty: Boolean = false
    var hasPending: Boolean = false
    var active: Boolean = true

    /**
     * Empties values but leaves isDirty, hasPending and active unchanged.
     */
    fun clearRetained() {
        values.forEachValue { value ->
            // List elements are visited but left as they are before the map is emptied.
            if (value is MutableObjectList<*>) {
                value.forEach { }
            }
        }
        values.clear()
    }
}
