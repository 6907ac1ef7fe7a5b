package com.sysalin.tv.domain.model

/** One catalog of one addon as a row of previews; [skipStep] is the page size for the next page. */
data class CatalogRow(
    val addonId: String,
    val addonName: String = "",
    val addonBaseUrl: String = "",
    val catalogId: String,
    val catalogName: String = "",
    val title: String? = null,
    val subtitle: String? = null,
    val type: ContentType,
    val rawType: String? = null,
    val items: List<MetaPreview> = emptyList(),
    val isLoading: Boolean = false,
    val hasMore: Boolean = false,
    val skipStep: Int = 100,
    val supportsSkip: Boolean = true,
) {
    val apiType: String get() = type.toApiString(rawType)
}
