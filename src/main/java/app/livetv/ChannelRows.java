package app.livetv;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import com.sysalin.tv.domain.model.Channel;
import com.sysalin.tv.domain.model.ChannelLineup;
import kotlin.jvm.functions.Function0;

/**
 * The live channels list's rows for callers that hold an explicit composer (app.account.CollectionEditorLambda
 * kind 0): hands on to LiveChannelRow.kt's LiveChannelRow, composer and $changed unchanged.
 */
public final class ChannelRows {
    private ChannelRows() {
    }

    @SuppressWarnings("unchecked")
    public static void ChannelRow(Channel channel, ChannelLineup lineup, long currentTimeMs, Modifier modifier,
            Function0 onFocused, Function0 onClick, Composer composer, int changed) {
        LiveChannelRowKt.LiveChannelRow(channel, lineup, currentTimeMs, modifier, onFocused, onClick, composer, changed);
    }
}
