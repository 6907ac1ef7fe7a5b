package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import sync.CollectionsSyncSource

/**
 * One of a sync source's per-profile stores (PreferenceFlowLambda kind 10). In no file: written from that
 * call, each value of [source] goes on paired with the store's [name].
 */
class NamedStoreFlow(
    source: Flow<Preferences>,
    val name: String,
    val owner: CollectionsSyncSource,
    val kind: Int,
) : Flow<Pair<String, Preferences>> by source.map({ name to it })
