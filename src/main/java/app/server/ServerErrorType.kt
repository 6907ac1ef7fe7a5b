package app.server

/** Why a custom server's configuration could not be used. */
enum class ServerErrorType {
    OFFICIAL_SERVER,
    CONNECTION_FAILED,
    HTTP_ERROR,
    INVALID_DOCUMENT,
    RESPONSE_TOO_LARGE,
}
