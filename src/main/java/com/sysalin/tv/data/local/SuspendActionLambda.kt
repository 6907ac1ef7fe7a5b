/*
 * One class holds the captured values of two suspend lambdas. Each public constructor fills only
 * its own mode's fields and leaves the rest null, and invoke force-unwraps only the fields its
 * mode set. Mode 0 expects MutablePreferences and so serves as a DataStore edit block. Mode 1
 * ignores its argument and works only on Compose MutableState flags.
 */
package com.sysalin.tv.data.local

import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.MutablePreferences
import com.sysalin.tv.domain.model.isPlaceholder
import meta.PlaybackItem
import plugin.ToggleState

/**
 * Shared suspend body of two lambdas:
 * mode 0 writes the toggle state and the encoded collections into preferences
 * (empty collections remove their key), mode 1 re-checks a pending flag once the
 * video id is no longer a placeholder.
 */
class SuspendActionLambda private constructor(
    private val mode: Int,
    private val store: CollectionStateStore?,
    private val state: ToggleState?,
    private val items: ArrayList<*>?,
    private val extraItems: ArrayList<*>?,
    private val entries: LinkedHashMap<*, *>?,
    private val pendingState: MutableState<Boolean>?,
    private val item: PlaybackItem?,
    private val videoId: String?,
    private val canResume: (() -> Boolean)?,
    private val firstFlag: MutableState<Boolean>?,
    private val secondFlag: MutableState<Boolean>?,
) : suspend (Any?) -> Unit {

    constructor(
        store: CollectionStateStore,
        state: ToggleState,
        items: ArrayList<*>,
        extraItems: ArrayList<*>,
        entries: LinkedHashMap<*, *>
    ) : this(0, store, state, items, extraItems, entries, null, null, null, null, null, null)

    constructor(
        pendingState: MutableState<Boolean>,
        item: PlaybackItem,
        videoId: String,
        canResume: () -> Boolean,
        firstFlag: MutableState<Boolean>,
        secondFlag: MutableState<Boolean>
    ) : this(1, null, null, null, null, null, pendingState, item, videoId, canResume, firstFlag, secondFlag)

    override suspend fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val preferences = p1 as MutablePreferences
                val store = store!!
                // The enabled flag is written on every run, unlike the three collections below.
                preferences[store.enabledKey] = state!!.enabled
                // Removing the key instead of storing an encoded empty list means a later read
                // finds it absent. For example, clearing all items deletes itemsKey.
                if (!items!!.isEmpty()) {
                    preferences[store.itemsKey] = store.codec.encode(items)
                } else {
                    preferences.remove(store.itemsKey)
                }
                if (!extraItems!!.isEmpty()) {
                    preferences[store.extraItemsKey] = store.codec.encode(extraItems)
                } else {
                    preferences.remove(store.extraItemsKey)
                }
                if (!entries!!.isEmpty()) {
                    preferences[store.entriesKey] = store.codec.encode(entries)
                } else {
                    preferences.remove(store.entriesKey)
                }
            }
            else -> {
                val pending = pendingState!!.value
                // A placeholder id blocks only when the item asks for the check; with
                // checksPlaceholder false, any id passes.
                val notPlaceholder = !(item!!.checksPlaceholder && isPlaceholder(videoId!!))
                // Short-circuiting means canResume is called only when both earlier conditions
                // hold.
                if (pending && notPlaceholder && canResume!!()) {
                    firstFlag!!.value = true
                    secondFlag!!.value = true
                }
                // The pending flag is recomputed on every run. It stays true while the id is still
                // a placeholder and clears once a real id is seen. The flags are therefore set
                // again only after pending has become true once more.
                pendingState.value = item.checksPlaceholder && isPlaceholder(videoId!!)
            }
        }
    }
}
