package accountscreen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.richflix.tv.R

/** The account list's fixed sync rows (ActionHandler kind 4 adds them). */
object AccountSyncItems {
    /** The signed-in note. */
    val signedInNote: @Composable LazyItemScope.() -> Unit = {
        Text(stringResource(R.string.account_signed_in_label))
    }

    /** Shown while the sync overview loads. */
    val overviewLoading: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
