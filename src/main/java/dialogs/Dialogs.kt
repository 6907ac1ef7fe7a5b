package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import forms.FormState

object Dialogs {
    /**
     * A form dialog (app.config.DispatchingLambda kind 1): Back dismisses it through [onDismiss]; its
     * [formState] has no member to show, so it holds no field that would call [onChange].
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun FormDialog(onChange: Function1<*, *>, onDismiss: Function0<*>, formState: FormState, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { Dialog(onDismissRequest = { onDismiss() }) {} }
        (body as Function2<Composer, Int, Unit>).invoke(composer, 0)
    }
}
