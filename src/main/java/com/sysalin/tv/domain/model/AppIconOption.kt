/*
 * App icon options, six entries with ORIGINAL first in declaration order.
 */
package com.sysalin.tv.domain.model

enum class AppIconOption {
    ORIGINAL, ARCTIC_BLUE, EMERALD, ROSE_GOLD, COPPER, GRAPHITE
}
