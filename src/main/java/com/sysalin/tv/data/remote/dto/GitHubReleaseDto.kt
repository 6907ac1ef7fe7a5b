package com.sysalin.tv.data.remote.dto

import com.squareup.moshi.Json

/** A release as the release source lists it: its tag, its name and whether it is marked a prerelease. */
data class GitHubReleaseDto(
    @Json(name = "tag_name") val tagName: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "prerelease") val prerelease: Boolean = false
)
