package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The collection folder destination's screen (app.nav.ComposableRouteSimpleLambda kind 0,
 * route folder_detail/{collectionId}/{folderId}): the folder's items, an item opening its detail
 * through onItemClick (id, type, addon base URL) and the screen left through onBack (SettingsPage
 * hands on to app.ui.FolderScreen, its own view model when none is given).
 */
public final class SettingsComponents {
    private SettingsComponents() {
    }

    public static void SettingsPage(Object viewModel, Function3 onItemClick, Function0 onBack, Composer composer, int changed) {
        CollectionsScreensKt.FolderScreen((FolderViewModel) viewModel, onItemClick, onBack, composer, changed, viewModel == null ? 1 : 0);
    }

    /**
     * The settings screen ScreenRenderLambda restarts (one changed word for its seventeen parameters, as it
     * calls it, so written here with an explicit composer). No source in the code says more than its
     * parameters give: its title; the rest is handed in only.
     */
    public static void SettingsScreen(app.ui.settings.SettingsViewModel viewModel, app.home.CarouselCallbacks carouselCallbacks,
            String title, java.util.Map titles, java.util.Set options, Function3 header, Function3 sectionHeader,
            kotlin.jvm.functions.Function1 section, Function0 reset, kotlin.jvm.functions.Function8 content,
            kotlin.jvm.functions.Function1 onOptionSelected, kotlin.jvm.functions.Function1 onOptionToggled,
            kotlin.jvm.functions.Function2 onValueChanged, java.util.Map values, java.util.Map placeholders,
            kotlin.jvm.functions.Function4 startTransition, int position, Composer composer, int changed) {
        CollectionEditorComponentsKt.EditorTexts(title, null, null, null, null, composer, 0);
    }

    /**
     * The collections editor content app.ui.DeferredScreenContent (kind 0) restarts (one changed word for its eight
     * parameters). No source in the code says more than its parameters give: its title; the rest is handed in only.
     */
    public static void EditorContent(CollectionsEditorState state, kotlin.jvm.functions.Function1 callback,
            kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3,
            kotlin.jvm.functions.Function1 callback4, kotlin.jvm.functions.Function1 callback5, Function0 onDone,
            String title, Composer composer, int changed) {
        CollectionEditorComponentsKt.EditorTexts(title, null, null, null, null, composer, 0);
    }

    /**
     * The media-type section ContentSectionLambda (kind 0) restarts (one changed word for its eight parameters). No
     * source in the code says more than its parameters give: its two texts; the media type, flag and callbacks are
     * handed in only.
     */
    public static void MediaTypeSection(com.sysalin.tv.domain.model.TmdbCollectionMediaType mediaType, boolean enabled,
            String text, String text2, kotlin.jvm.functions.Function1 callback, kotlin.jvm.functions.Function1 callback2,
            kotlin.jvm.functions.Function1 callback3, kotlin.jvm.functions.Function1 callback4, Composer composer, int changed) {
        CollectionEditorComponentsKt.EditorTexts(text, text2, null, null, null, composer, 0);
    }

    /**
     * The collections editor app.ui.settings.SourceSettingsLambda (its third form) restarts (one changed word for its ten
     * parameters). No source in the code says more than its parameters give: the state's source title; the flag and
     * callbacks are handed in only.
     */
    public static void CollectionsEditor(CollectionsEditorState state, boolean enabled, kotlin.jvm.functions.Function1 callback,
            kotlin.jvm.functions.Function1 callback2, kotlin.jvm.functions.Function1 callback3, kotlin.jvm.functions.Function1 callback4,
            kotlin.jvm.functions.Function1 callback5, kotlin.jvm.functions.Function1 callback6, Function0 action, Function0 action2,
            Composer composer, int changed) {
        CollectionEditorComponentsKt.EditorTexts(state.getSourceTitle(), null, null, null, null, composer, 0);
    }

    /** The text field DeferredComposable (kind 0) restarts: hands on to the composable app.ui.InputField. */
    public static void InputField(String value, kotlin.jvm.functions.Function1 onValueChange, androidx.compose.ui.Modifier modifier,
            String placeholder, androidx.compose.ui.focus.FocusRequester focusRequester, Composer composer, int changed, int defaults) {
        SettingsInputFieldKt.InputField(value, onValueChange, modifier, placeholder, focusRequester, composer, changed, defaults);
    }

    /**
     * The settings content ContentLambda restarts (one changed word for its seventeen parameters). No source in the
     * code says what it shows and none of its parameters is a text: it shows nothing; the rest is handed in only.
     */
    public static void SettingsContent(LoginScreenState state, java.util.List items, boolean enabled,
            kotlin.jvm.functions.Function1 onOptionChanged, kotlin.jvm.functions.Function1 onValueChanged,
            kotlin.jvm.functions.Function1 onToggleChanged, kotlin.jvm.functions.Function1 onSelectionChanged,
            kotlin.jvm.functions.Function1 onTextChanged, kotlin.jvm.functions.Function1 onFocusChanged,
            kotlin.jvm.functions.Function1 onItemClicked, Function0 onReset, Function0 onDismiss,
            kotlin.jvm.functions.Function1 onSectionSelected, kotlin.jvm.functions.Function1 onSearchChanged,
            Function0 onBack, Function0 onConfirm, Function0 onCancel, Composer composer, int changed) {
    }

    /**
     * The settings entry ComposableDelegate (kind 0) restarts (one changed word for its four parameters). No source in
     * the code says more than its parameters give: its three texts; the callback is handed in only.
     */
    public static void SettingsEntry(String text, String text2, kotlin.jvm.functions.Function1 callback, String text3,
            Composer composer, int changed) {
        CollectionEditorComponentsKt.EditorTexts(text, text2, text3, null, null, composer, 0);
    }
}
