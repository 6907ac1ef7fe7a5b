package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

/**
 * How bellebex streams are filtered and ordered. A count or size of 0 means no limit; empty lists
 * prefer, require or exclude nothing.
 */
@Serializable
data class BellebexStreamPreferences(
    val maxResults: Int = 0,
    val maxPerResolution: Int = 0,
    val maxPerQuality: Int = 0,
    val sizeMinGb: Int = 0,
    val sizeMaxGb: Int = 0,
    val sortCriteria: List<BellebexStreamSortCriterion> = BellebexStreamSortCriterion.defaultOrder,
    val preferredResolutions: List<BellebexStreamResolution> = emptyList(),
    val requiredResolutions: List<BellebexStreamResolution> = emptyList(),
    val excludedResolutions: List<BellebexStreamResolution> = emptyList(),
    val preferredQualities: List<BellebexStreamQuality> = emptyList(),
    val requiredQualities: List<BellebexStreamQuality> = emptyList(),
    val excludedQualities: List<BellebexStreamQuality> = emptyList(),
    val preferredVisualTags: List<BellebexStreamVisualTag> = emptyList(),
    val requiredVisualTags: List<BellebexStreamVisualTag> = emptyList(),
    val excludedVisualTags: List<BellebexStreamVisualTag> = emptyList(),
    val preferredAudioTags: List<BellebexStreamAudioTag> = emptyList(),
    val requiredAudioTags: List<BellebexStreamAudioTag> = emptyList(),
    val excludedAudioTags: List<BellebexStreamAudioTag> = emptyList(),
    val preferredAudioChannels: List<BellebexStreamAudioChannel> = emptyList(),
    val requiredAudioChannels: List<BellebexStreamAudioChannel> = emptyList(),
    val excludedAudioChannels: List<BellebexStreamAudioChannel> = emptyList(),
    val preferredEncodes: List<BellebexStreamEncode> = emptyList(),
    val requiredEncodes: List<BellebexStreamEncode> = emptyList(),
    val excludedEncodes: List<BellebexStreamEncode> = emptyList(),
    val preferredLanguages: List<BellebexStreamLanguage> = emptyList(),
    val requiredLanguages: List<BellebexStreamLanguage> = emptyList(),
    val excludedLanguages: List<BellebexStreamLanguage> = emptyList(),
    val requiredReleaseGroups: List<String> = emptyList(),
    val excludedReleaseGroups: List<String> = emptyList(),
)

/** A negative result cap counts as no cap (0). */
fun normalizeBellebexStreamMaxResults(maxResults: Int): Int = maxResults.coerceAtLeast(0)
