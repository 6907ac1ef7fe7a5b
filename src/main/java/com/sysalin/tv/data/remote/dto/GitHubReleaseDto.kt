package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json

/** A release as the release source lists it: its tag, its name, whether it is marked a prerelease, its notes and files. */
data class GitHubReleaseDto(
    @Json(name = "tag_name") val tagName: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "prerelease") val prerelease: Boolean = false,
    @Json(name = "body") val body: String? = null,
    @Json(name = "assets") val assets: List<GitHubAssetDto> = emptyList()
)

/** A release's file: its name, its size in bytes and where it downloads from. */
data class GitHubAssetDto(
    @Json(name = "name") val name: String? = null,
    @Json(name = "size") val size: Long? = null,
    @Json(name = "browser_download_url") val downloadUrl: String? = null
)
