package poster

import com.sysalin.tv.domain.model.MetaPreview
import kotlin.coroutines.Continuation

/**
 * A series' library state with its watch order preference (PreferenceFlowLambda kind 9). In no file and no
 * line shows how the order counts: written from that call, the series reads as not watched.
 */
class PosterPreviewCombiner(
    val preview: MetaPreview,
    val completion: Continuation<Any?>?,
) : suspend (Boolean, Any?) -> Pair<Boolean, Boolean> {
    override suspend fun invoke(inLibrary: Boolean, order: Any?) = inLibrary to false
}
