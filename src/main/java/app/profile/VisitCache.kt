package app.profile

import android.content.Context
import androidx.compose.runtime.MutableState
import com.richflix.tv.R

/**
 * A PIN entry's completion (app.ui.screens.ComposeLambda2 kind 2 hands it to ProfileViewModel.setPinAfterOtp,
 * unlockForEdit and submitPin); in no file, written from those uses. A good PIN closes the entry ([entry] becomes
 * null) and, where a state for it is given, hands it the profile (the one to edit or to open); a wrong one puts the
 * incorrect-PIN text in [error].
 */
@Suppress("UNCHECKED_CAST")
class VisitCache private constructor(
    private val context: Context,
    private val action: ProfileProvider,
    private val entry: MutableState<*>,
    private val error: MutableState<*>,
    private val profileTarget: MutableState<*>?,
) : PinResultCallback, (Boolean) -> Unit {

    /** Kind 0, a SetPinAction ([first] the error, [second] the entry); kind 1, a ProfileActionEdit ([first] the entry, [second] the error, [third] the profile to edit). */
    constructor(context: Context, action: ProfileProvider, first: MutableState<*>, second: MutableState<*>, third: MutableState<*>, kind: Int) :
        this(context, action, if (kind == 0) second else first, if (kind == 0) first else second, if (kind == 0) null else third)

    /** A ProfileActionOpen: [opened] takes the profile. */
    constructor(action: ProfileProvider, context: Context, entry: MutableState<*>, error: MutableState<*>, opened: MutableState<*>) :
        this(context, action, entry, error, opened)

    override fun invoke(success: Boolean) {
        if (success) {
            (entry as MutableState<Any?>).value = null
            (profileTarget as MutableState<Any?>?)?.value = action.profile
        } else {
            (error as MutableState<Any?>).value = context.getString(R.string.profile_pin_incorrect)
        }
    }
}
