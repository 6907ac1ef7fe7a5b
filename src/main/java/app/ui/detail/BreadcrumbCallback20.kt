package app.ui.detail

import kotlin.coroutines.Continuation

/**
 * The combine of ContentFlowCollector kind 3: a title's watched episodes, its progress and its meta. In no file
 * and no line shows what is made of them: written from that call, it hands the three on together.
 */
class BreadcrumbCallback20(
    val owner: DetailViewModel,
    val continuation: Continuation<*>?,
) : suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> {
    override suspend fun invoke(watched: Any?, progress: Any?, meta: Any?) = Triple(watched, progress, meta)
}
