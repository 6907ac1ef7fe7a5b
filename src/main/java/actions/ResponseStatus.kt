package actions

/** What MediaUtils.mapStatusCode makes of a Simkl answer's status code. */
enum class ResponseStatus { SUCCESS, SOFT_SUCCESS, REAUTHENTICATE, RETRY, FAIL }
