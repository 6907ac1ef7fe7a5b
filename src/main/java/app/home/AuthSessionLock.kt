package app.home

/**
 * The entry selected on home as ContinueWatchingSyncJob reads it (a class of its own, not app.auth's): its [id] and
 * the [detail] it opens, a [DetailViewModel] when it is a title.
 */
class AuthSessionLock(
    val id: String,
    val detail: Any?,
)
