package com.sysalin.tv.data.local

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The watched-items store's per-profile read (PreferenceFlowLambda kind 7). In no file and no line shows its
 * [kind]'s map: written from that call, it hands each value of [source] on.
 */
class PreferencesMappedFlow(
    private val source: Flow<Preferences>,
    val store: WatchedItemsPreferences,
    val kind: Int,
) : Flow<Preferences> by source
