package com.sysalin.tv.data.remote.supabase

import javax.inject.Inject
import javax.inject.Singleton

/** The avatar catalog's lookups (MainActivity injects this). */
@Singleton
class AvatarRepository @Inject constructor() {
    /** The image of avatar [avatarId] in [catalog], or null when the catalog has no such avatar. */
    fun getAvatarImageUrl(avatarId: String, catalog: List<AvatarCatalogItem>): String? =
        catalog.firstOrNull { it.id == avatarId }?.imageUrl

    /** The avatars to choose from. Nothing in the app serves the catalog yet, so it is empty. */
    suspend fun getAvatarCatalog(): List<AvatarCatalogItem> = emptyList()
}
