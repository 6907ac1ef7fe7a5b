/*
 * Emits the three media type choices, movie, series and both, as MediaTypeOption rows inside a
 * composable body. The current media type and the both flag decide which row is shown as selected,
 * and each row's click handler is an OptionClickAction built around one of two captured callbacks
 * and remembered in the composition, so it is reused until that callback changes. The two
 * $r8$classId branches run the same steps and differ only in the ids handed to OptionClickAction.
 */
package app.ui;

import com.sysalin.tv.domain.model.TmdbCollectionMediaType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MediaTypeOptions implements Function2 {
    /**
     * Chooses which id set the click actions get; any value other than 0 takes the second set.
     */
    public final int $r8$classId;
    public final TmdbCollectionMediaType mediaType;
    /**
     * True marks the both row as selected and forces the movie and series rows to unselected.
     */
    public final boolean enabled;
    /**
     * Wrapped by the click actions of both the movie and the series rows.
     */
    public final Function1 onMovieSelected;
    /**
     * Wrapped by the click action of the both row only.
     */
    public final Function1 onBothSelected;

    public MediaTypeOptions(TmdbCollectionMediaType mediaType, boolean enabled, Function1 onMovieSelected, Function1 onBothSelected, int classId) {
        this.$r8$classId = classId;
        this.mediaType = mediaType;
        this.enabled = enabled;
        this.onMovieSelected = onMovieSelected;
        this.onBothSelected = onBothSelected;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch ($r8$classId) {
            case 0: {
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                // A null or non-Integer mask fails on unboxing before any UI is emitted.
                int $changed = (Integer) obj2;
                // The body runs only when shouldExecute accepts these bits. For example, $changed 2 or 6 gives
                // (x & 3) == 2, so shouldRun is false, while 3 gives true with skipFlag 1.
                boolean shouldRun = ($changed & 3) != 2;
                int skipFlag = $changed & 1;
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) $composer;
                if (composerImpl.shouldExecute(shouldRun, skipFlag)) {
                    String titleMovie = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.type_movie, $composer, 0);
                    TmdbCollectionMediaType tmdbCollectionMediaType = TmdbCollectionMediaType.MOVIE;
                    TmdbCollectionMediaType currentType = this.mediaType;
                    boolean bothSelected = this.enabled;
                    // Example: mediaType MOVIE with the flag false selects only the movie row; the
                    // same type with the flag true selects only the both row.
                    boolean enabled = currentType == tmdbCollectionMediaType && !bothSelected;
                    Function1 function1 = this.onMovieSelected;
                    boolean changed1 = composerImpl.changed(function1);
                    // Each rememberedValue call reads the next slot in this group, so the three
                    // remember blocks must keep this order on every pass or they would read each
                    // other's stored actions.
                    Object rememberedValue = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    // A new action is built only when the callback differs from the last
                    // composition or the slot is still empty; otherwise the stored instance is
                    // reused, so MediaTypeOption keeps getting the same Function0 object.
                    if (changed1 || rememberedValue == empty) {
                        // Ids 1, 2 and 3 label the movie, series and both actions in this branch.
                        rememberedValue = new OptionClickAction(1, function1);
                        composerImpl.updateRememberedValue(rememberedValue);
                    }
                    // The third argument is always false, and a changed mask of 0 tells
                    // MediaTypeOption nothing about which arguments changed.
                    CollectionEditorComponentsKt.MediaTypeOption(titleMovie, enabled, false, (Function0) rememberedValue, $composer, 0);
                    String titleSeries = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.type_series, $composer, 0);
                    // Series is selected only for type TV with the flag false; any other type,
                    // including MOVIE, leaves it unselected.
                    boolean enabled2 = currentType == TmdbCollectionMediaType.TV && !bothSelected;
                    boolean changed12 = composerImpl.changed(function1);
                    Object rememberedValue2 = composerImpl.rememberedValue();
                    if (changed12 || rememberedValue2 == empty) {
                        rememberedValue2 = new OptionClickAction(2, function1);
                        composerImpl.updateRememberedValue(rememberedValue2);
                    }
                    CollectionEditorComponentsKt.MediaTypeOption(titleSeries, enabled2, false, (Function0) rememberedValue2, $composer, 0);
                    String titleBoth = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.collection_editor_choice_both, $composer, 0);
                    Function1 function12 = this.onBothSelected;
                    boolean changed13 = composerImpl.changed(function12);
                    Object rememberedValue3 = composerImpl.rememberedValue();
                    if (changed13 || rememberedValue3 == empty) {
                        rememberedValue3 = new OptionClickAction(3, function12);
                        composerImpl.updateRememberedValue(rememberedValue3);
                    }
                    // The both row's selection comes straight from the flag, independent of
                    // mediaType.
                    CollectionEditorComponentsKt.MediaTypeOption(titleBoth, bothSelected, false, (Function0) rememberedValue3, $composer, 0);
                } else {
                    // Reached when shouldExecute declines, so none of the options are emitted on this pass.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                int $changed2 = (Integer) obj2;
                boolean shouldRun2 = ($changed2 & 3) != 2;
                int skipFlag2 = $changed2 & 1;
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) $composer2;
                if (composerImpl2.shouldExecute(shouldRun2, skipFlag2)) {
                    String titleMovie2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.type_movie, $composer2, 0);
                    TmdbCollectionMediaType tmdbCollectionMediaType2 = TmdbCollectionMediaType.MOVIE;
                    TmdbCollectionMediaType currentType2 = this.mediaType;
                    boolean bothSelected2 = this.enabled;
                    boolean enabled4 = currentType2 == tmdbCollectionMediaType2 && !bothSelected2;
                    Function1 function13 = this.onMovieSelected;
                    boolean changed14 = composerImpl2.changed(function13);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    Object empty2 = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (changed14 || rememberedValue4 == empty2) {
                        // This branch labels the movie, series and both actions 6, 7 and 8 instead
                        // of 1, 2 and 3; the rest matches the first branch.
                        rememberedValue4 = new OptionClickAction(6, function13);
                        composerImpl2.updateRememberedValue(rememberedValue4);
                    }
                    CollectionEditorComponentsKt.MediaTypeOption(titleMovie2, enabled4, false, (Function0) rememberedValue4, $composer2, 0);
                    String titleSeries2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.type_series, $composer2, 0);
                    boolean enabled5 = currentType2 == TmdbCollectionMediaType.TV && !bothSelected2;
                    boolean changed15 = composerImpl2.changed(function13);
                    Object rememberedValue5 = composerImpl2.rememberedValue();
                    if (changed15 || rememberedValue5 == empty2) {
                        rememberedValue5 = new OptionClickAction(7, function13);
                        composerImpl2.updateRememberedValue(rememberedValue5);
                    }
                    CollectionEditorComponentsKt.MediaTypeOption(titleSeries2, enabled5, false, (Function0) rememberedValue5, $composer2, 0);
                    String titleBoth2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(com.richflix.tv.R.string.collection_editor_choice_both, $composer2, 0);
                    Function1 function15 = this.onBothSelected;
                    boolean changed16 = composerImpl2.changed(function15);
                    Object rememberedValue6 = composerImpl2.rememberedValue();
                    if (changed16 || rememberedValue6 == empty2) {
                        rememberedValue6 = new OptionClickAction(8, function15);
                        composerImpl2.updateRememberedValue(rememberedValue6);
                    }
                    CollectionEditorComponentsKt.MediaTypeOption(titleBoth2, bothSelected2, false, (Function0) rememberedValue6, $composer2, 0);
                } else {
                    // As in the first branch, a declined pass skips the whole group, keeping the
                    // remembered actions from the last pass.
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
