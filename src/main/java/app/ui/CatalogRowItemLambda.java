/*
 * Draws one row of a lazy list. invoke takes the item scope, an index, the composer and a changed
 * mask, reads the element at that index from items, and renders a row chosen by kind. Kinds 0 to 4
 * share one shape: they build a dirty mask and ask the composer whether to run. If it says run,
 * they open a replace group, reuse or rebuild a remembered click action keyed on the handler and
 * the element, draw the row and close the group. The default kind hands the index and element to
 * the handler itself, and all three fields are set once by the constructor and read on every call.
 */
package app.ui;

import com.sysalin.tv.domain.model.CatalogRow;

import app.account.ClickDispatcher;
import app.options.OptionItem;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

/**
 * Draws one element of items at the given index, and kind fixes what handler must be. Kinds 0 to 4
 * need a Function1; any other kind needs a androidx.compose.runtime.internal.ComposableLambdaImpl.
 */
public final class CatalogRowItemLambda implements Function4 {
    /**
     * Read by invoke on every call to pick a branch. It is never checked against items or handler,
     * so a wrong combination only shows up when a row is drawn or skipped.
     */
    public final int kind;

    /**
     * Indexed directly with the index argument and never bounds-checked, so an index outside 0 to
     * size minus 1 throws from List.get; the list is read only on the branch that draws a row.
     */
    public final List items;

    /**
     * Stored as Object and cast anew inside each branch of invoke, to Function1 in cases 0 to 4
     * and to ComposableLambdaImpl in the default case.
     */
    public final Object handler;

    /**
     * items must hold Pair<String, String> for kind 0, TmdbPresetSource for kind 1,
     * OptionItem for kinds 2 to 4 and CatalogRow otherwise. A mismatch throws
     * ClassCastException only when that row is drawn.
     */
    public CatalogRowItemLambda(List items, Function handler, int kind) {
        // Stores the three arguments without checking them; kind may be any int, and every value
        // below 0 or above 4 takes the default branch.
        this.kind = kind;
        this.items = items;
        this.handler = handler;
    }

    /**
     * indexArg and changedArg are unboxed through Number, so any Number type works but null in
     * either throws before anything is drawn; scopeArg and composerArg are cast without a null
     * check.
     */
    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // In cases 0 to 4 the handler is cast before shouldExecute, so a handler that is
                // not a Function1 throws even on a call whose row would have been skipped.
                Function1 onSettingChange = (Function1) this.handler;
                // dirty starts as the caller's mask and gains only the bits the caller left unset,
                // so bits the caller already supplied are kept as they were.
                int dirty = changed;
                // If the caller left bits 1 and 2 of changed clear, 4 or 2 is added depending on
                // changed(itemScope). Bits 4 and 5 likewise get 32 or 16 from changed(index). For example,
                // changed 0 with both checks true gives dirty 36.
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // The second argument is false only when the bits under 147 (1, 2, 16, 128) equal
                // 146, meaning bit 0 is clear and the bits for 2, 16 and 128 are set. In that case
                // skipToGroupEnd() runs instead of the row.
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The element is fetched only after shouldExecute says to run, so skipped
                    // calls never touch items.
                    Pair item = (Pair) items.get(index);
                    composer.startReplaceGroup(-765416114);
                    // Both parts of the pair are cast to String; a null part passes the cast and
                    // reaches MediaTypeOption and StringInvokeAction as null.
                    String label = (String) item.component1();
                    String value = (String) item.component2();
                    // The non-short-circuit | makes both changed calls always run. A new action is built
                    // and passed to updateRememberedValue when either call is true or rememberedValue() returned the empty value;
                    // otherwise the stored one is reused.
                    boolean invalid = composer.changed(onSettingChange) | composer.changed(value);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The action gets value, while label goes only to MediaTypeOption.
                        onClick = new StringInvokeAction(value, 1, onSettingChange);
                        composer.updateRememberedValue(onClick);
                    }
                    // Every startReplaceGroup call in this class is matched by endReplaceGroup() on the same branch.
                    CollectionEditorComponentsKt.MediaTypeOption(label, false, false, (Function0) onClick, composer, 48);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onSettingChange = (Function1) this.handler;
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TmdbPresetSource item = (TmdbPresetSource) items.get(index);
                    composer.startReplaceGroup(-1108606708);
                    // The title is read and mediaTypeLabel is called before the remember check, so
                    // both run even when the stored click action is reused.
                    String title = item.getTitle();
                    // mediaTypeLabel receives the composer and runs on every pass through this branch.
                    String typeLabel = CollectionEditorComponentsKt.mediaTypeLabel(item.getSource(), composer, 0);
                    // Case 0 keys the action on the pair's second string, but this one is keyed on
                    // the whole item, so any change the composer sees in the item rebuilds the
                    // ClickDispatcher.
                    boolean invalid = composer.changed(onSettingChange) | composer.changed(item);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // The dispatcher holds onSettingChange and the whole item, with 4 as its
                        // kind.
                        onClick = new ClickDispatcher(onSettingChange, item, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    // ResultRow gets a changed word of 0, while MediaTypeOption in case 0 gets 48.
                    CollectionEditorComponentsKt.ResultRow(title, typeLabel, (Function0) onClick, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onSettingChange = (Function1) this.handler;
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // The three OptionItem cases read the element, key the remembered action and
                    // draw the row the same way; only the action built inside the remember check
                    // differs.
                    OptionItem item = (OptionItem) items.get(index);
                    composer.startReplaceGroup(-1640672877);
                    boolean invalid = composer.changed(onSettingChange) | composer.changed(item);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Cases 2, 3 and 4 differ only in the startReplaceGroup constant and the
                        // DeferredInvokeAction kind given here: 2, 0 and 1 respectively.
                        onClick = new DeferredInvokeAction(onSettingChange, item, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    // CollectionEntryRow receives the item itself and the remembered action, with
                    // changed word 0.
                    CollectionEditorComponentsKt.CollectionEntryRow(item, (Function0) onClick, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onSettingChange = (Function1) this.handler;
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    OptionItem item = (OptionItem) items.get(index);
                    composer.startReplaceGroup(-1449114725);
                    boolean invalid = composer.changed(onSettingChange) | composer.changed(item);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new DeferredInvokeAction(onSettingChange, item, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    CollectionEditorComponentsKt.CollectionEntryRow(item, (Function0) onClick, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onSettingChange = (Function1) this.handler;
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    OptionItem item = (OptionItem) items.get(index);
                    composer.startReplaceGroup(1836399058);
                    boolean invalid = composer.changed(onSettingChange) | composer.changed(item);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        onClick = new DeferredInvokeAction(onSettingChange, item, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    CollectionEditorComponentsKt.CollectionEntryRow(item, (Function0) onClick, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default: {
                // The default branch does not touch the handler until the row is drawn, so here a
                // handler of the wrong type throws only when shouldExecute says to run.
                androidx.compose.foundation.lazy.LazyItemScope itemScope = (androidx.compose.foundation.lazy.LazyItemScope) scopeArg;
                int index = ((Number) indexArg).intValue();
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same dirty rule as the other cases. For example, changed 4 already has bit 2
                // set, so changed(itemScope) is not called and only 32 or 16 from changed(index)
                // is added.
                int dirty = changed;
                if ((changed & 6) == 0) {
                    dirty |= composer.changed(itemScope) ? 4 : 2;
                }
                if ((changed & 48) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (!composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    CatalogRow row = (CatalogRow) items.get(index);
                    // After the group opens, the handler is invoked with the boxed index, the row,
                    // Boolean.FALSE, the composer and a changed word built from dirty. Bits 4 to 6
                    // of dirty move down to bits 1 to 3 and are ORed with 3456. For dirty 36: 36 &
                    // 126 = 36, 36 >> 3 = 4, 4 & 14 = 4, and 4 | 3456 = 3460.
                    composer.startReplaceGroup(1050529959);
                    ((androidx.compose.runtime.internal.ComposableLambdaImpl) this.handler).invoke(Integer.valueOf(index), row, Boolean.FALSE, composer, Integer.valueOf(((dirty & 126) >> 3 & 14) | 3456));
                    composer.endReplaceGroup();
                }
                // Every branch returns Unit.INSTANCE, whether the row was drawn or skipped.
                return Unit.INSTANCE;
            }
        }
    }
}
