package app.font

import com.squareup.moshi.JsonAdapter
import diagnostics.ReportStore

/**
 * An R8 name of the project's own, in no file (androidx.lifecycle.r_2 kind 15 joins the auth diagnostic
 * reports into [ReportStore.file] with it, one line each): a report as its store's adapter writes it, the
 * line LambdaDispatch1 kind 5 reads back. Only kind 7 is called.
 */
class LayoutCallbackFactory(val store: ReportStore, val kind: Int) : (Any?) -> CharSequence {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(entry: Any?): CharSequence = (store.adapter as JsonAdapter<Any?>).toJson(entry)
}
