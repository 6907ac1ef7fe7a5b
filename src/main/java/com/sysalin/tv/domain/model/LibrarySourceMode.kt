/*
 * Where the library comes from; local is the single option.
 */
package com.sysalin.tv.domain.model

enum class LibrarySourceMode {
    LOCAL
}
