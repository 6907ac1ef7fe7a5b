/*
 * Serves as a two-argument composable body that takes a Composer and changed flags and does one of
 * four things by variant: variant 0 calls ContentKt.ListSelectionContent, 1 calls
 * T9KeyboardKt.SearchScreen, 2 calls CardAction.CardDepthSection, and 3 builds a LazyRow for a
 * collection. Each constructor stores its arguments in the shared Object fields in its own order,
 * and the matching invoke branch casts them back. Variants 0 to 2 pass everything straight on with
 * constant flags. Variant 3 checks changed, remembers a TaskLambda focus action and a
 * CollectionLazyAction item builder, and feeds both into the row.
 */
package app.library.ui;

import app.account.CollectionLazyAction;
import app.model.ChoiceEnum;
import app.search.T9KeyboardKt;
import app.ui.TaskLambda;
import app.ui.settings.CardAction;
import app.ui.theme.bridge.AppSpacingBridge;
import app.ui2.PosterCardStyle;

import androidx.compose.ui.focus.FocusRequester;

import com.sysalin.tv.domain.model.CardDepthStyle;
import com.sysalin.tv.domain.model.Collection;

import androidx.compose.foundation.layout.PaddingValues;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

/**
 * Composable lambdas of the library screen; the captured fields hold different values
 * depending on {@link #variant}.
 */
public final class ContentLambda implements Function2 {
    /**
     * Fixed by the constructor used: 3, 2, 1 or 0 in source order. invoke treats any value other
     * than 0, 1 or 2 as variant 3 and casts the fields to the types that constructor stores.
     */
    public final int variant;
    /**
     * The ten Object slots change meaning with variant. For example, focusTarget holds a
     * FocusRequester for variants 0, 1 and 3 but the onFocus Function0 for variant 2. Each case's
     * casts must match the constructor that filled the slots, or invoke throws ClassCastException.
     */
    public final Object focusTarget;
    public final Object primaryValue;
    public final Object secondaryValue;
    public final Object labelValue;
    public final Object firstHandler;
    public final Object secondHandler;
    public final Object thirdHandler;
    public final Object changeHandler;
    public final Object extraHandler;

    /**
     * Builds variant 3; invoke reads these nine arguments back only in its default branch.
     */
    public ContentLambda(FocusRequester focusRequester, androidx.compose.foundation.lazy.LazyListState listState, Collection collection, PosterCardStyle cardStyle, MutableState firstState, MutableState secondState, MutableState thirdState, MutableIntState selectionState, Map itemsByKey) {
        this.variant = 3;
        this.focusTarget = focusRequester;
        this.primaryValue = listState;
        this.secondaryValue = collection;
        this.labelValue = cardStyle;
        this.firstHandler = firstState;
        this.secondHandler = secondState;
        this.thirdHandler = thirdState;
        this.changeHandler = selectionState;
        this.extraHandler = itemsByKey;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            // Variant 0 passes the nine captured values straight to ListSelectionContent; the text
            // string sits in firstHandler and the ChoiceEnum in secondHandler.
            case 0: {
                List items = (List) this.primaryValue;
                List extraItems = (List) this.secondaryValue;
                String label = (String) this.labelValue;
                ChoiceEnum choice = (ChoiceEnum) this.secondHandler;
                FocusRequester focusRequester = (FocusRequester) this.focusTarget;
                String text = (String) this.firstHandler;
                Function2 onAction = (Function2) this.thirdHandler;
                Function1 onChange = (Function1) this.changeHandler;
                Function1 onExtra = (Function1) this.extraHandler;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The preceding cast only checks that changedArg is a non-null Integer. Its value
                // is dropped, and the call gets a constant run through updateChangedFlags instead;
                // cases 1 and 2 do the same.
                ContentKt.ListSelectionContent(items, extraItems, label, choice, focusRequester, text, onAction, onChange, onExtra, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1597441));
                return Unit.INSTANCE;
            }
            // Variant 1 feeds SearchScreen. Here firstHandler and secondHandler hold Function0
            // callbacks and thirdHandler holds the Modifier, whereas in variant 3 those slots hold
            // MutableState objects.
            case 1: {
                String label = (String) this.labelValue;
                List items = (List) this.primaryValue;
                List extraItems = (List) this.secondaryValue;
                FocusRequester focusRequester = (FocusRequester) this.focusTarget;
                Function1 onChange = (Function1) this.changeHandler;
                Function0 onFirst = (Function0) this.firstHandler;
                Function1 onExtra = (Function1) this.extraHandler;
                Function0 onSecond = (Function0) this.secondHandler;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.thirdHandler;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                T9KeyboardKt.SearchScreen(label, items, extraItems, focusRequester, onChange, onFirst, onExtra, onSecond, modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            // Variant 2 uses secondaryValue and labelValue for Function1 callbacks and
            // primaryValue for the CardDepthStyle, matching the assignments in the second
            // constructor.
            case 2: {
                CardDepthStyle style = (CardDepthStyle) this.primaryValue;
                Function1 onChange = (Function1) this.changeHandler;
                Function1 onExtra = (Function1) this.extraHandler;
                Function1 onSecondary = (Function1) this.secondaryValue;
                Function1 onLabel = (Function1) this.labelValue;
                Function2 onThird = (Function2) this.thirdHandler;
                Function0 onFirst = (Function0) this.firstHandler;
                Function0 onSecond = (Function0) this.secondHandler;
                Function0 onFocus = (Function0) this.focusTarget;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                CardAction.CardDepthSection(style, onChange, onExtra, onSecondary, onLabel, onThird, onFirst, onSecond, onFocus,
                        composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(100663297));
                return Unit.INSTANCE;
            }
            // Reached by variant 3 and by any variant outside 0 to 2; it lays out a full-width,
            // focusable LazyRow for the collection.
            default: {
                FocusRequester focusRequester = (FocusRequester) this.focusTarget;
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) this.primaryValue;
                Collection collection = (Collection) this.secondaryValue;
                PosterCardStyle cardStyle = (PosterCardStyle) this.labelValue;
                MutableState firstState = (MutableState) this.firstHandler;
                MutableState secondState = (MutableState) this.secondHandler;
                MutableState thirdState = (MutableState) this.thirdHandler;
                MutableIntState selectionState = (MutableIntState) this.changeHandler;
                Map itemsByKey = (Map) this.extraHandler;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changed = (Integer) changedArg;
                // Under the Compose convention, the body may be skipped when the low two bits of
                // changed equal 2. For changed 6, 6 & 3 is 2, so shouldRun is false and the
                // composer can skip; for changed 1, shouldRun is true and forceFlag is 1.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                androidx.compose.runtime.Composer composerImpl = composer;
                if (composerImpl.shouldExecute(shouldRun, forceFlag)) {
                    // The row fills the width (fraction 1.0) and carries focusRequester, so code
                    // holding that requester can move focus onto the row.
                    androidx.compose.ui.Modifier modifier = androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0F), focusRequester);
                    // A new TaskLambda is built and passed to updateRememberedValue only when changed reports listState or
                    // collection, or when rememberedValue() returned androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the stored object is
                    // reused, so a new selectionState or itemsByKey alone does not replace it.
                    boolean focusChanged = composerImpl.changed(listState) | composerImpl.changed(collection);
                    Object focusAction = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                    if (focusChanged || focusAction == empty) {
                        TaskLambda action = new TaskLambda(12, listState, selectionState, collection, itemsByKey);
                        composerImpl.updateRememberedValue(action);
                        focusAction = action;
                    }
                    // Modifiers apply in order: focusRestorer wraps the focus-requester modifier
                    // and receives the remembered TaskLambda as its Function0, and focusGroup is
                    // added last.
                    androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.FocusableKt.focusGroup(androidx.compose.ui.focus.FocusRestorerKt.focusRestorer(modifier, (Function0) focusAction));
                    PaddingValues contentPadding = androidx.compose.foundation.layout.bridge.PaddingBridge.PaddingValues(AppSpacingBridge.screenPadding(), 0.0F, 200, 0.0F, 10);
                    androidx.compose.foundation.layout.Arrangement.Horizontal arrangements = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
                    androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical itemArrangement = androidx.compose.foundation.layout.bridge.ArrangementBridge.spacedBy(AppSpacingBridge.itemGap());
                    // The keys for the row content include collection, cardStyle and the three
                    // MutableState objects. itemsByKey and selectionState are not among them, so
                    // replacing only those keeps the old CollectionLazyAction.
                    boolean contentChanged = composerImpl.changed(collection) | composerImpl.changed(null) | composerImpl.changed(cardStyle) | composerImpl.changed(firstState) | composerImpl.changed(secondState)
                            | composerImpl.changed(thirdState);
                    // The composer hands out remembered slots by call position, so this second
                    // rememberedValue returns the row content stored after the focus action.
                    // Swapping the two remember blocks would give each block the other's stored
                    // object.
                    Object rowContent = composerImpl.rememberedValue();
                    if (contentChanged || rowContent == empty) {
                        CollectionLazyAction content = new CollectionLazyAction(collection, cardStyle, itemsByKey, selectionState, firstState, secondState, thirdState);
                        composerImpl.updateRememberedValue(content);
                        rowContent = content;
                    }
                    // listState is the same object captured by the remembered TaskLambda, so the
                    // row and the focus action share one scroll state; rowContent supplies the
                    // row's items.
                    androidx.compose.foundation.lazy.bridge.LazyDslBridge.LazyRow(rowModifier, listState, contentPadding, false, itemArrangement, null, null, false, null, (Function1) rowContent, composer, 0, 488);
                } else {
                    // When skipping, skipToGroupEnd keeps the composer's position aligned with the
                    // stored group so the earlier results are reused.
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContentLambda(CardDepthStyle style, Function1 onChange, Function1 onExtra, Function1 onSecondary, Function1 onLabel, Function2 onThird, Function0 onFirst,
            Function0 onSecond, Function0 onFocus, int flags) {
        // Builds variant 2. The slots are filled in a different order from the arguments, and
        // focusTarget receives onFocus.
        this.variant = 2;
        this.primaryValue = style;
        this.changeHandler = onChange;
        this.extraHandler = onExtra;
        this.secondaryValue = onSecondary;
        this.labelValue = onLabel;
        this.thirdHandler = onThird;
        this.firstHandler = onFirst;
        this.secondHandler = onSecond;
        this.focusTarget = onFocus;
    }

    /**
     * Variant 1 stores the androidx.compose.ui.Modifier in thirdHandler.
     */
    public ContentLambda(String label, List items, List extraItems, FocusRequester focusRequester, Function1 onChange, Function0 onFirst, Function1 onExtra, Function0 onSecond, androidx.compose.ui.Modifier modifier,
            int flags) {
        // Builds variant 1: label goes to labelValue and the two Function0 callbacks go to
        // firstHandler and secondHandler.
        this.variant = 1;
        this.labelValue = label;
        this.primaryValue = items;
        this.secondaryValue = extraItems;
        this.focusTarget = focusRequester;
        this.changeHandler = onChange;
        this.firstHandler = onFirst;
        this.extraHandler = onExtra;
        this.secondHandler = onSecond;
        this.thirdHandler = modifier;
    }

    public ContentLambda(List items, List extraItems, String label, ChoiceEnum choice, FocusRequester focusRequester, String text, Function2 onAction, Function1 onChange, Function1 onExtra,
            int flags) {
        // Builds variant 0: text is stored in firstHandler and choice in secondHandler, the order
        // case 0 expects.
        this.variant = 0;
        this.primaryValue = items;
        this.secondaryValue = extraItems;
        this.labelValue = label;
        this.secondHandler = choice;
        this.focusTarget = focusRequester;
        this.firstHandler = text;
        this.thirdHandler = onAction;
        this.changeHandler = onChange;
        this.extraHandler = onExtra;
    }
}
