package com.sysalin.tv.data.remote.supabase

/**
 * One avatar of the avatar catalog: its id (what a profile stores as avatarId), the image shown
 * for it, and the background colour (#RRGGBB) choosing it gives the profile, if it has one.
 */
data class AvatarCatalogItem(
    val id: String,
    val imageUrl: String,
    val bgColor: String?,
)
