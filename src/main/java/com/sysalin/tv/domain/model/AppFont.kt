/*
 * Font options as an enum; INTER is its only entry.
 */
package com.sysalin.tv.domain.model

enum class AppFont {
    INTER
}
