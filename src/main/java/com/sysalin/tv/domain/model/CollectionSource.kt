/*
 * The serializable collection source type, which the TMDB and Trakt sources implement.
 */
package com.sysalin.tv.domain.model

import kotlinx.serialization.Serializable

@Serializable
sealed interface CollectionSource
