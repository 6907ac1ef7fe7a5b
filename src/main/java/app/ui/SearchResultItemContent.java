/*
 * Renders one row of a lazy list of search results from the shared results list, at the index the
 * list supplies: a collection result for kind 0, or a company result for any other kind. For each
 * row it works out Compose changed flags, may skip when nothing changed, and resolves a display
 * name with a fallback string. It then builds a subtitle and remembers a click action keyed on its
 * inputs before drawing ResultRow. The remembered action captures onSelect, callbacks and the
 * chosen result as they were when it was last rebuilt.
 */
package app.ui;

import com.sysalin.tv.data.remote.api.TmdbCollectionSearchResult;
import com.sysalin.tv.data.remote.api.TmdbCompanySearchResult;
import com.richflix.tv.R;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class SearchResultItemContent implements Function4 {

    public final int kind;
    /**
     * Items are cast to the result type of the kind, so the list must hold
     * TmdbCollectionSearchResult for kind 0 and TmdbCompanySearchResult otherwise, and the index
     * must be below its size.
     */
    public final List results;
    public final Function1 onSelect;
    public final CollectionsEditorState callbacks;

    public SearchResultItemContent(List list, Function1 function1, CollectionsEditorState t2, int i) {
        this.kind = i;
        this.results = list;
        this.onSelect = function1;
        this.callbacks = t2;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope2 = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue3 = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj3;
                int intValue4 = ((Number) obj4).intValue();

                // Bits 6 describe the item scope and bits 48 the index. When the caller left them
                // at 0, they are filled from composer.changed: 4 or 32 for changed, 2 or 16 for
                // unchanged.
                int i3 = intValue4 & 6;
                if (i3 == 0) {
                    intValue4 |= composer2.changed(lazyItemScope2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= composer2.changed(intValue3) ? 32 : 16;
                }
                int i4 = intValue4;

                androidx.compose.runtime.Composer composerImpl4 = composer2;
                // Masked with 147, the test is false only when bits 128, 16 and 2 are set and the
                // 1 bit is clear. Starting from 128 with both inputs unchanged gives 128 | 2 | 16
                // = 146, so shouldExecute may skip.
                if (composerImpl4.shouldExecute((i4 & 147) != 146, i4 & 1)) {
                    TmdbCollectionSearchResult tmdbCollectionSearchResult = (TmdbCollectionSearchResult) this.results.get(intValue3);
                    composerImpl4.startReplaceGroup(581451670);
                    String name2 = tmdbCollectionSearchResult.getName();
                    if (name2 == null) {
                        // Each branch makes exactly one startReplaceGroup call before the shared endReplaceGroup(); keep
                        // both paths balanced.
                        composerImpl4.startReplaceGroup(-396884596);
                        // This fallback applies when the result has no name: the collection
                        // fallback resource formatted with the result id.
                        name2 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.collections_editor_tmdb_collection_fallback, new Object[]{tmdbCollectionSearchResult.getId()}, composer2, 0);
                    } else {
                        composerImpl4.startReplaceGroup(-396885929);
                    }
                    composerImpl4.endReplaceGroup();

                    String stringResource6 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.collections_editor_tmdb_collection, composer2, 0);

                    // The results are combined with | rather than ||, so every changed call runs
                    // on each pass in the same order; each call reads and writes the next
                    // remembered slot.
                    boolean changed2 = composerImpl4.changed(this.onSelect) | composerImpl4.changed(name2) | composerImpl4.changed(tmdbCollectionSearchResult) | composerImpl4.changed(this.callbacks);
                    Object rememberedValue2 = composerImpl4.rememberedValue();
                    // The stored click action is reused unless an input changed or rememberedValue() returned
                    // androidx.compose.runtime.Composer.Companion.getEmpty().
                    if (changed2 || rememberedValue2 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The action receives the resolved name2, never the raw null name.
                        rememberedValue2 = new DeferredAction(0, this.onSelect, name2, tmdbCollectionSearchResult, this.callbacks);
                        composerImpl4.updateRememberedValue(rememberedValue2);
                    }
                    CollectionEditorComponentsKt.ResultRow(name2, stringResource6, (Function0) rememberedValue2, composer2, 0);
                    composerImpl4.endReplaceGroup();
                } else {
                    // A skipped row keeps what it showed last, including its remembered click
                    // action.
                    composerImpl4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.foundation.lazy.LazyItemScope lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
                int intValue2 = ((Number) obj4).intValue();

                int i = intValue2 & 6;
                if (i == 0) {
                    intValue2 |= composer.changed(lazyItemScope) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    intValue2 |= composer.changed(intValue) ? 32 : 16;
                }
                int i2 = intValue2;

                androidx.compose.runtime.Composer composerImpl2 = composer;
                if (composerImpl2.shouldExecute((i2 & 147) != 146, i2 & 1)) {
                    TmdbCompanySearchResult tmdbCompanySearchResult = (TmdbCompanySearchResult) this.results.get(intValue);
                    composerImpl2.startReplaceGroup(1138763164);
                    String name = tmdbCompanySearchResult.getName();
                    if (name == null) {
                        composerImpl2.startReplaceGroup(-517456034);
                        name = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.collections_editor_tmdb_company_fallback, new Object[]{tmdbCompanySearchResult.getId()}, composer, 0);
                    } else {
                        composerImpl2.startReplaceGroup(-517456499);
                    }
                    composerImpl2.endReplaceGroup();
                    // listOfNotNull drops a null origin country: a production label P with country
                    // US joins to "P • US", and a null country leaves just "P".
                    String[] strArr = new String[2];
                    strArr[0] = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.collections_editor_tmdb_mode_production, composer, 0);
                    // The movie and series labels are not shown in the row; they go to the click
                    // action and are part of its remember keys.
                    String stringResource3 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.type_movies, composer, 0);
                    String stringResource4 = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.type_series_plural, composer, 0);
                    strArr[1] = tmdbCompanySearchResult.getOriginCountry();
                    // A limit of -1 means no truncation, so the "..." marker is never added.
                    String joinToString$default = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(strArr), " \u2022 ", "", "", -1, "...", null);

                    boolean changed = composerImpl2.changed(this.onSelect) | composerImpl2.changed(this.callbacks) | composerImpl2.changed(name) | composerImpl2.changed(stringResource3) | composerImpl2.changed(stringResource4) | composerImpl2.changed(tmdbCompanySearchResult);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = new CompanyResultClickAction(this.onSelect, this.callbacks, name, stringResource3, stringResource4, tmdbCompanySearchResult);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    CollectionEditorComponentsKt.ResultRow(name, joinToString$default, (Function0) rememberedValue, composer, 0);
                    composerImpl2.endReplaceGroup();
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
