/*
 * Poster shapes a tile can have: poster, landscape or square.
 */
package com.sysalin.tv.domain.model

enum class PosterShape {
    POSTER, LANDSCAPE, SQUARE
}
