/*
 * Holds the client id, app version and base URL used for PrivaVia requests.
 */
package app.privavia

data class PrivaViaConfiguration(
    val clientId: String = "your_public_privavia_client_id_here",
    val appVersion: String = "1.2.5650",
    val baseUrl: String = "https://api.privavia.com",
)
