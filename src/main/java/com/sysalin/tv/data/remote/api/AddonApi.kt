package com.sysalin.tv.data.remote.api

import com.sysalin.tv.data.remote.dto.CatalogResponseDto
import com.sysalin.tv.data.remote.dto.MetaResponseDto
import com.sysalin.tv.data.remote.dto.StreamResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

/** An addon's resources; each call takes the full URL that MetaRepository builds from the addon's base URL. */
interface AddonApi {
    @GET
    suspend fun getMeta(@Url url: String): Response<MetaResponseDto>

    @GET
    suspend fun getCatalog(@Url url: String): Response<CatalogResponseDto>

    @GET
    suspend fun getStreams(@Url url: String): Response<StreamResponseDto>
}
