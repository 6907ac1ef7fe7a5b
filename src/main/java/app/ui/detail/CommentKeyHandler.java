package app.ui.detail;

import androidx.compose.ui.focus.FocusProperties;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Focus properties of a key in the search keyboard's suggestion row (kind 4): DOWN goes to the given requester. */
public final class CommentKeyHandler implements Function1 {
    private final FocusRequester down;

    public CommentKeyHandler(List entries, FocusRequester source, FocusRequester down, int kind) {
        this.down = down;
    }

    @Override
    public final Object invoke(Object properties) {
        ((FocusProperties) properties).setDown(down);
        return Unit.INSTANCE;
    }
}
