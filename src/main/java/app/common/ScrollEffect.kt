package app.common

import android.content.Context
import androidx.compose.runtime.MutableState
import app.profile.PinResultCallback
import app.profile.ProfileProvider
import app.profile.SetPinAction
import com.richflix.tv.R

/**
 * A PIN check's completion (app.ui.screens.ComposeLambda2 kind 2 hands it to ProfileViewModel.submitPin); in no
 * file, written from those uses. Kind 10 (an UnlockAction): a good PIN closes the entry ([entry] becomes null) and
 * hands the profile's id to [onUnlocked]. Kind 11 (a PinSource): a good current PIN goes on to setting a new one
 * (a SetPinAction with it). A wrong PIN puts the incorrect-PIN text in [error].
 */
@Suppress("UNCHECKED_CAST")
class ScrollEffect private constructor(
    private val kind: Int,
    private val entry: MutableState<*>,
    private val error: MutableState<*>,
    private val onUnlocked: Function1<*, *>?,
    private val action: ProfileProvider,
    private val pin: String?,
    private val context: Context,
) : PinResultCallback {

    constructor(kind: Int, entry: MutableState<*>, error: MutableState<*>, onUnlocked: Function1<*, *>, action: ProfileProvider, context: Context) :
        this(kind, entry, error, onUnlocked, action, null, context)

    constructor(kind: Int, entry: MutableState<*>, error: MutableState<*>, action: ProfileProvider, pin: String, context: Context) :
        this(kind, entry, error, null, action, pin, context)

    override fun invoke(success: Boolean) {
        if (!success) {
            (error as MutableState<Any?>).value = context.getString(R.string.profile_pin_incorrect)
        } else if (kind == 11) {
            (entry as MutableState<Any?>).value = SetPinAction(action.profile, pin)
        } else {
            (entry as MutableState<Any?>).value = null
            (onUnlocked as (Int) -> Unit)(action.profile.id)
        }
    }
}
