package com.sysalin.tv.data.remote.supabase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

/** The profile background catalog (MainActivity injects this; the profiles' BellebexViewModel holds it). */
@Singleton
class ProfileBackgroundRepository @Inject constructor() {
    /** The catalog's backgrounds; empty, as nothing serves the catalog yet. */
    val catalog: StateFlow<List<ProfileBackgroundCatalogItem>> = MutableStateFlow(emptyList())

    /**
     * Loads background [id] a profile selected and preloads its image. Nothing in the app serves the
     * background catalog yet, so there is nothing to load.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun loadSelectedAndPreload(id: String) {
    }
}
