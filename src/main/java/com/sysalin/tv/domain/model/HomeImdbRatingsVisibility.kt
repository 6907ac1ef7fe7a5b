/*
 * Which home items show IMDb ratings; the single option shows all of them.
 */
package com.sysalin.tv.domain.model

enum class HomeImdbRatingsVisibility {
    SHOW_ALL
}
