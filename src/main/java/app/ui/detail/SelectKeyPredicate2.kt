/*
 * Function reference object that takes a boxed number, converts it to Int and returns
 * EpisodeOptionsActions.isSelectKey for it. IS_SELECT_KEY is the shared instance, built with arity
 * 1, and non-numeric input throws ClassCastException.
 */
package app.ui.detail

import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to isSelectKey. */
class SelectKeyPredicate2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        return EpisodeOptionsActions.isSelectKey((input as Number).toInt())
    }

    companion object {
        @JvmField
        val IS_SELECT_KEY = SelectKeyPredicate2(1, EpisodeOptionsActions::class.java, "isSelectKey", "isSelectKey(I)Z", 1)
    }
}
