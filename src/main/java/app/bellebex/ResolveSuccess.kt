/*
 * Wraps a stream as the successful case of a route builder.
 */
package app.bellebex

import com.sysalin.tv.domain.model.Stream

data class Success(val stream: Stream) : RouteBuilder()
