/*
 * Failure carrying status and body; message also embeds endpoint.
 */
package app.auth

class AuthRequestException(
    endpoint: String,
    val statusCode: Int,
    val responseBody: String
) : Exception(
    "Auth request failed endpoint=$endpoint status=$statusCode body=$responseBody"
)
