package app.sync

import javax.inject.Inject
import javax.inject.Singleton

/** Watch progress on the backend (PullDeltaLambda pulls its changes through [deltaSource]). */
@Singleton
class ContentProgress @Inject constructor(
    val deltaSource: ProgressRemote,
)
