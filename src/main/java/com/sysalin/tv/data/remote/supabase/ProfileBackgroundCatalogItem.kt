package com.sysalin.tv.data.remote.supabase

import java.io.File

/**
 * One background of the profile background catalog: its id and shown name, the local copy of its
 * image once downloaded, and the asset version that keys its cached copy.
 */
data class ProfileBackgroundCatalogItem(
    val id: String,
    val displayName: String,
    val imageFile: File?,
    val assetVersion: Int,
)
