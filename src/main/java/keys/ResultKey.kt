package keys

import com.sysalin.tv.domain.model.MetaPreview

/** Key of a search result (ComposeLambda's last kind): its id. */
class ResultKey(private val kind: Int) : (Any?) -> Any {
    override fun invoke(result: Any?): Any = (result as MetaPreview).id
}
