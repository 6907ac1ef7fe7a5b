/*
 * Media types a TMDB collection source can hold: movie or TV.
 */
package com.sysalin.tv.domain.model

enum class TmdbCollectionMediaType {
    MOVIE, TV
}
