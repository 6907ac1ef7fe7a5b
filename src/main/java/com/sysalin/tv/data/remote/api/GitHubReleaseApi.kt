package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.GitHubReleaseDto
import retrofit2.http.GET

/** Retrofit service that ServiceModule provides: the release source's list of releases, newest first. */
interface GitHubReleaseApi {
    @GET("releases")
    suspend fun releases(): List<GitHubReleaseDto>
}
