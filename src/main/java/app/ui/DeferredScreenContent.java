/*
 * Stores the arguments of one of four screen-level composable calls and replays that call when
 * invoked with a Composer. Four constructors fix kind 0, 1, 2 or 3 and write their parameters into
 * the same seven Object slots plus onDone, each in a different order; invoke casts each slot back
 * to match. Kind 0 renders SettingsComponents.EditorContent, kind 1 StreamSourcesScreen, kind 2
 * RecentSearches and kind 3 CatalogRowSection. Each kind computes its changed flags from its own
 * fixed constant.
 */
package app.ui;

import app.home.catalog.HomeScreenComponents;
import app.home.HomeViewModel;
import app.player.PlayerUiState;
import app.player.StreamSourcesKt;
import ui.poster.PosterOptionsViewModel;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DeferredScreenContent implements Function2 {

    /**
     * Slot names fit kind 0. Other kinds reuse them for unrelated types: for example, onSecond
     * holds a SearchViewModel in kind 3, and title holds a Modifier in kinds 1 and 2.
     */
    public final Object model;
    public final Object onFirst;
    public final Object onSecond;
    public final Object onThird;
    public final Object onFourth;
    public final Object onFifth;
    /**
     * onDone is the only typed slot and holds a Function0 in every kind, so it is passed straight
     * through without a cast.
     */
    public final Function0 onDone;
    public final Object title;
    public final int kind;

    /**
     * Builds kind 0: the five Function1 callbacks fill onFirst to onFifth in parameter order, and
     * title holds a String.
     */
    public DeferredScreenContent(CollectionsEditorState m, Function1 i, Function1 l, Function1 l2, Function1 l3, Function1 l4, Function0 e, String s, int i2) {
        this.kind = 0;
        this.model = m;
        this.onFirst = i;
        this.onSecond = l;
        this.onThird = l2;
        this.onFourth = l3;
        this.onFifth = l4;
        this.onDone = e;
        this.title = s;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                SettingsComponents.EditorContent((CollectionsEditorState) this.model, (Function1) this.onFirst, (Function1) this.onSecond, (Function1) this.onThird, (Function1) this.onFourth, (Function1) this.onFifth, this.onDone, (String) this.title, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                // Each kind keeps its own constant here; changing one alters the flags the callee
                // receives for that kind only.
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49);
                // In kind 1, onThird holds the androidx.compose.ui.focus.FocusRequester and title holds the androidx.compose.ui.Modifier, matching the
                // kind 1 constructor.
                StreamSourcesKt.StreamSourcesScreen((PlayerUiState) this.model, (androidx.compose.ui.focus.FocusRequester) this.onThird, this.onDone, (Function0) this.onFourth, (Function1) this.onFirst, (Function1) this.onSecond, (Function0) this.onFifth, (androidx.compose.ui.Modifier) this.title, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                // Kind 2 casts model to a raw List and hands obj to RecentSearches as the Composer
                // directly.
                List list = (List) this.model;
                SearchScreenKt.RecentSearches(list, (Function1) this.onFirst, this.onDone, (Function1) this.onSecond, (Function1) this.onThird, (androidx.compose.ui.focus.FocusRequester) this.onFourth, (androidx.compose.ui.focus.FocusRequester) this.onFifth, (androidx.compose.ui.Modifier) this.title, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(14376961));
                return Unit.INSTANCE;
            }
            // Only the kind 3 constructor produces this branch, and any kind other than 0, 1 or 2
            // reads the same layout.
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(36865);
                // title is passed first and model second, so kind 3 keeps its leading String in
                // title rather than in model.
                HomeScreenComponents.CatalogRowSection((String) this.title, (String) this.model, (String) this.onFirst, (SearchViewModel) this.onSecond, (HomeViewModel) this.onThird, (PosterOptionsViewModel) this.onFourth, (Function3) this.onFifth, this.onDone, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 1 with the FocusRequester in onThird and the Modifier in title; this layout must
     * stay in step with the kind 1 branch of invoke.
     */
    public DeferredScreenContent(PlayerUiState m, androidx.compose.ui.focus.FocusRequester n, Function0 e, Function0 o, Function1 i, Function1 l, Function0 p, androidx.compose.ui.Modifier q, int i2) {
        this.kind = 1;
        this.model = m;
        this.onThird = n;
        this.onDone = e;
        this.onFourth = o;
        this.onFirst = i;
        this.onSecond = l;
        this.onFifth = p;
        this.title = q;
    }

    /**
     * Builds kind 3. The three String parameters and the three view models land in Object slots
     * and are cast back in the default branch.
     */
    public DeferredScreenContent(String s, String m, String i, SearchViewModel l, HomeViewModel n, PosterOptionsViewModel o, Function3 p, Function0 e, int i2) {
        this.kind = 3;
        this.title = s;
        this.model = m;
        this.onFirst = i;
        this.onSecond = l;
        this.onThird = n;
        this.onFourth = o;
        this.onFifth = p;
        this.onDone = e;
    }

    /**
     * Builds kind 2 with both FocusRequesters in onFourth and onFifth and the Modifier in title.
     */
    public DeferredScreenContent(List m, Function1 i, Function0 e, Function1 l, Function1 n, androidx.compose.ui.focus.FocusRequester o, androidx.compose.ui.focus.FocusRequester p, androidx.compose.ui.Modifier q, int i2) {
        this.kind = 2;
        this.model = m;
        this.onFirst = i;
        this.onDone = e;
        this.onSecond = l;
        this.onThird = n;
        this.onFourth = o;
        this.onFifth = p;
        this.title = q;
    }
}
