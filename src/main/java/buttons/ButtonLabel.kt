/*
 * Hands Compose a button label as a slot function: the scope argument is ignored and the stored
 * text lambda draws it.
 */
package buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.richflix.tv.R

/** The list editor's save button label (PersonDetailContent variant 0): "Saving…" while [saving], else "Save". */
class ButtonLabel(private val saving: Boolean, @Suppress("unused") private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    /**
     * [saving] is fixed for each instance, so switching the label needs a new ButtonLabel.
     */
    private val content: @Composable () -> Unit = {
        Text(stringResource(if (saving) R.string.action_saving else R.string.action_save))
    }

    /**
     * Compose runs a parameterless composable lambda as a function of composer and change mask;
     * only bit 0 of changed is kept, so changed 3 passes 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed and 1)
    }
}
