/*
 * Restart lambda for DiscoverScreens.DiscoverContent that captures all nineteen arguments of one
 * call and replays them when the composer restarts that scope. invoke casts its first argument to
 * Composer and rejects a null or non-Integer second argument. It then forwards the fields in
 * constructor order with a recomputed changed mask and a trailing literal 0.
 */
package app.search;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import app.ui2.PosterCardStyle;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentInvoker implements Function2 {

    /**
     * Named viewModel, but holds the SearchUiState passed to the constructor, which is
     * DiscoverContent's first argument.
     */
    public final SearchUiState viewModel;
    public final PosterCardStyle theme;
    public final Set ids;
    public final Set wishlistIds;
    public final boolean boolA;
    public final FocusRequester state;
    public final int count;
    public final boolean boolB;
    public final boolean boolC;
    public final Function0 onClick;
    public final Function3 renderer;
    public final Function1 onA;
    public final Function1 onB;
    public final Function1 onC;
    public final Function1 onD;
    public final Function0 onE;
    public final Function2 content;
    public final Modifier modifier;
    public final int changed;

    public ScreenContentInvoker(SearchUiState uiState, PosterCardStyle posterCardStyle,
                                Set ids, Set wishlistIds, boolean boolA,
                                FocusRequester state, int count, boolean boolB, boolean boolC,
                                Function0 onClick, Function3 renderer, Function1 onA, Function1 onB,
                                Function1 onC, Function1 onD, Function0 onE, Function2 content,
                                Modifier modifier, int changed) {
        this.viewModel = uiState;
        this.theme = posterCardStyle;
        this.ids = ids;
        this.wishlistIds = wishlistIds;
        this.boolA = boolA;
        this.state = state;
        this.count = count;
        this.boolB = boolB;
        this.boolC = boolC;
        this.onClick = onClick;
        this.renderer = renderer;
        this.onA = onA;
        this.onB = onB;
        this.onC = onC;
        this.onD = onD;
        this.onE = onE;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer c = (Composer) p0;
        ((Integer) p1).getClass();
        // Bit 0 of the stored mask is set before updateChangedFlags. The literal 0 after the mask
        // is forwarded as DiscoverContent's last argument.
        int n = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        DiscoverScreens.DiscoverContent(viewModel, theme, ids, wishlistIds, boolA, state, count, boolB, boolC, onClick, renderer, onA, onB, onC, onD, onE, content, modifier, c, n, 0);
        return Unit.INSTANCE;
    }
}
