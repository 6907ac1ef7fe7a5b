/*
 * Home screen layouts to choose from: modern, grid or classic.
 */
package com.sysalin.tv.domain.model

enum class HomeLayout {
    MODERN, GRID, CLASSIC
}
