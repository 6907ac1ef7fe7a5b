/*
 * Theme options: six named entries, then CUSTOM, seven in all.
 */
package com.sysalin.tv.domain.model

enum class AppTheme {
    WHITE,
    GOLD,
    JADE,
    ROSE_GOLD,
    ARCTIC_BLUE,
    GRAPHITE,
    CUSTOM,
}
