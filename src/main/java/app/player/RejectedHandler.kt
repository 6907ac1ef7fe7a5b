package app.player

import java.util.concurrent.ThreadFactory

/** The thread factory of LazyServiceFactory kind 8's pool: a plain thread for each task. */
class RejectedHandler(private val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable)
}
