/*
 * Kinds of TMDB source: list, collection, person, director, company, network or discover.
 */
package com.sysalin.tv.domain.model

enum class TmdbCollectionSourceType {
    LIST, COLLECTION, PERSON, DIRECTOR, COMPANY, NETWORK, DISCOVER
}
