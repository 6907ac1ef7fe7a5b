/*
 * The backdrop behind episode options: none, artwork, or a blur.
 */
package com.sysalin.tv.domain.model

enum class EpisodeOptionsOverlayStyle {
    NONE, ARTWORK, BLUR
}
