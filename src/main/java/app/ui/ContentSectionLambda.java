/*
 * Holds the arguments of one of three composable calls in shared Object slots and replays that
 * call when invoked with a Composer. Each constructor fixes kind and fills the slots in its own
 * layout: kind 0 for SettingsComponents.MediaTypeSection, kind 1 for
 * HomeScreenComposables.CollectionFolderTile, and kind 2 for ListDialogsKt.ListEditorDialog.
 * invoke switches on kind and casts every slot back to the type that kind's constructor stored, so
 * a slot read under the wrong layout fails with ClassCastException. The changed flags are always
 * derived from the constant 1, and the second invoke argument is not read.
 */
package app.ui;

import com.sysalin.tv.domain.model.CollectionFolder;
import com.sysalin.tv.domain.model.TmdbCollectionMediaType;

import app.library.model.LibraryCapabilities;
import app.home.HomeScreenComposables;
import app.library.ui.ListDialogsKt;
import app.library.ui.TraktListEditorState;
import app.ui2.PosterCardStyle;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentSectionLambda implements Function2 {

    /**
     * item is always the called composable's first argument. input holds a String in kinds 0 and 1
     * and the LibraryCapabilities in kind 2.
     */
    public final Object item;
    public final Object input;
    public final boolean enabled;
    /**
     * label and modifier change role by kind: kind 0 stores a String and a Function1, kind 1 a
     * PosterCardStyle and a Modifier, and kind 2 its two Function0 callbacks.
     */
    public final Object label;
    public final Function onClick;
    public final Object onSecond;
    public final Function onThird;
    public final Object modifier;
    public final int kind;

    /**
     * Builds kind 2; the two Function0 arguments go into label and modifier, which invoke passes
     * as the last two callbacks of ListEditorDialog.
     */
    public ContentSectionLambda(TraktListEditorState listEditorState, LibraryCapabilities libraryCapabilities, boolean z, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, int i) {
        this.kind = 2;
        this.item = listEditorState;
        this.input = libraryCapabilities;
        this.enabled = z;
        this.onClick = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.label = function0;
        this.modifier = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {

        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 0 passes enabled second and input third, matching the kind 0 constructor's
                // parameter order rather than the slot order used by kinds 1 and 2.
                SettingsComponents.MediaTypeSection((TmdbCollectionMediaType) this.item, this.enabled, (String) this.input, (String) this.label, (Function1) this.onClick, (Function1) this.onSecond, (Function1) this.onThird, (Function1) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int updateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // In kind 1, onSecond holds the androidx.compose.ui.focus.FocusRequester and label holds the PosterCardStyle.
                HomeScreenComposables.CollectionFolderTile((CollectionFolder) this.item, (String) this.input, this.enabled, (PosterCardStyle) this.label, (Function0) this.onClick, (androidx.compose.ui.focus.FocusRequester) this.onSecond, (Function0) this.onThird, (androidx.compose.ui.Modifier) this.modifier, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int updateChangedFlags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // Any kind other than 0 or 1 is read with the kind 2 layout, and only the kind 2
                // constructor produces such a kind.
                ListDialogsKt.ListEditorDialog((TraktListEditorState) this.item, (LibraryCapabilities) this.input, this.enabled, (Function1) this.onClick, (Function1) this.onSecond, (Function1) this.onThird, (Function0) this.label, (Function0) this.modifier, composer3, updateChangedFlags3);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds kind 0; onClick, onSecond, onThird and modifier all hold Function1 callbacks here.
     */
    public ContentSectionLambda(TmdbCollectionMediaType mediaType, boolean z, String str, String str2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, int i) {
        this.kind = 0;
        this.item = mediaType;
        this.enabled = z;
        this.input = str;
        this.label = str2;
        this.onClick = function1;
        this.onSecond = function12;
        this.onThird = function13;
        this.modifier = function14;
    }

    public ContentSectionLambda(CollectionFolder collectionFolder, String str, boolean z, PosterCardStyle posterCardStyle, Function0 function0, androidx.compose.ui.focus.FocusRequester focusRequester, Function0 function02, androidx.compose.ui.Modifier modifier, int i) {
        this.kind = 1;
        this.item = collectionFolder;
        this.input = str;
        this.enabled = z;
        this.label = posterCardStyle;
        this.onClick = function0;
        this.onSecond = focusRequester;
        this.onThird = function02;
        this.modifier = modifier;
    }
}
