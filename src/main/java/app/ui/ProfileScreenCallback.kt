package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.richflix.tv.R

/**
 * The failure callback of a profile operation (ProfileScreenLambda kind 8), written from its use: the error state
 * gets the profile error text and [onError] runs.
 */
class ProfileScreenCallback(
    private val onError: () -> Any?,
    private val context: Context,
    private val errorState: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(error: Throwable?) {
        (errorState as MutableState<String?>).value = context.getString(R.string.profile_create_error)
        onError()
    }
}
