package ui.common

import android.content.Context
import app.logging.Logger
import kotlin.coroutines.CoroutineContext

/**
 * Built by ContentLambda2 (kinds above 3) from a coroutine context, the Android context, the
 * content repository and a logger.
 */
class ContentFlowState(
    val coroutineContext: CoroutineContext,
    val context: Context,
    val repository: ContentRepository,
    val logger: Logger,
)
