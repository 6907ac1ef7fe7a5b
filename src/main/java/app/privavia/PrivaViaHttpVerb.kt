package app.privavia

/** The methods PrivaViaClient sends; POST and PATCH carry a body. */
enum class PrivaViaHttpVerb {
    GET,
    POST,
    PATCH,
    DELETE,
}
