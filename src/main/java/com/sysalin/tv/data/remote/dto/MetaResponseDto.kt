package com.sysalin.tv.data.remote.dto

/** An addon's meta response: `{"meta": {...}}`. */
data class MetaResponseDto(
    val meta: MetaDto? = null,
)
