/*
 * How a folder's contents are shown; a tabbed grid is the only option.
 */
package com.sysalin.tv.domain.model

enum class FolderViewMode {
    TABBED_GRID
}
