/*
 * The direction a stream sort criterion applies: descending or ascending.
 */
package com.sysalin.tv.domain.model

enum class BellebexStreamSortDirection {
    DESC, ASC
}
