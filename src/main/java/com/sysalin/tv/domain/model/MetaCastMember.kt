package com.sysalin.tv.domain.model

data class MetaCastMember(
    val name: String,
    val character: String? = null,
    val photo: String? = null,
)
