/*
 * Holds an auth request's HTTP status code and raw response body.
 */
package app.auth

data class AuthHttpResponse(
    val statusCode: Int,
    val body: String
)
