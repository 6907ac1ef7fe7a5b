/*
 * Wraps a resolved Meta as a LineupChannelStreamProvider value.
 */
package app.home

import com.sysalin.tv.domain.model.Meta

data class Resolved(val meta: Meta) : LineupChannelStreamProvider
