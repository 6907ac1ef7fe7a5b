package com.sysalin.tv.data.remote.dto.trakt

import com.squareup.moshi.Json

/**
 * A show in a history-remove request, named by its ids (the whole show's plays are removed).
 */
data class TraktHistoryShowRemoveDto(
    @Json(name = "ids") val ids: TraktIdsDto? = null
)
