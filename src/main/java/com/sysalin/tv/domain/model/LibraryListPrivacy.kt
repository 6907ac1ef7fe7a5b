/*
 * The privacy of a library list; private is the only level.
 */
package com.sysalin.tv.domain.model

enum class LibraryListPrivacy {
    PRIVATE
}
