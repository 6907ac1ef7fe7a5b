package app.privavia

/** The methods PrivaViaClient sends; POST, PATCH and PUT carry a body. */
enum class PrivaViaHttpVerb {
    GET,
    POST,
    PATCH,
    PUT,
    DELETE,
}

/** The name PrivaViaApiClient.request's callers give the verbs. */
typealias HttpVerb = PrivaViaHttpVerb
