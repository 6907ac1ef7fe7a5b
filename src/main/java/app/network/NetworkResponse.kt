/*
 * Bundles a response's status code, request and response times, Coil headers, optional body and an
 * untyped delegate.
 */
package app.network

import coil3.network.NetworkHeaders
import coil3.network.NetworkResponseBody

data class NetworkResponse(
    val code: Int,
    val requestMillis: Long,
    val responseMillis: Long,
    val headers: NetworkHeaders,
    val body: NetworkResponseBody?,
    val delegate: Any?,
)
