/*
 * Stream cache check states: still checking, or found cached.
 */
package com.sysalin.tv.domain.model

enum class StreamBellebexCacheState {
    CHECKING, CACHED
}
