/*
 * A plugin repository's id, name, url and type; it is enabled by default.
 */
package com.sysalin.tv.domain.model

data class PluginRepository(
    val id: String,
    val name: String,
    val url: String,
    val type: PluginRepositoryType,
    val enabled: Boolean = true,
)

enum class PluginRepositoryType
