package app.server

/** A failed server check; [httpCode] is set for an HTTP_ERROR. */
class ServerException(
    val type: ServerErrorType,
    val httpCode: Int? = null,
    cause: Throwable? = null,
) : Exception(type.name, cause)
