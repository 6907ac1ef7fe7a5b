package app.privavia

/** Why a PrivaVia sign-in or call was refused; PrivaviaViewModel gives each its own message. */
enum class ApiError {
    MissingClientId,
    InvalidResponse,
    InsufficientScope,
    ExpiredCode,
    AccessDenied,
    InvalidAuthorization,
}
