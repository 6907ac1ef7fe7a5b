package app.library.ui;

import app.account.CollectionLazyAction;
import app.model.ChoiceEnum;
import app.search.T9KeyboardKt;
import app.ui.TaskLambda;
import app.ui.settings.CardAction;
import app.ui.theme.AppSpacing;
import app.ui.theme.SpacingTokens;
import app.ui2.PosterCardStyle;

import b2.FocusRequester;

import com.sysalin.tv.domain.model.CardDepthStyle;
import com.sysalin.tv.domain.model.Collection;

import e0.n1_2;

import g1.Composer;
import g1.ComposerImpl;
import g1.k1_2;
import g1.s1_2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import w1.Modifier;

/**
 * Composable lambdas of the library screen; the captured fields hold different values
 * depending on {@link #variant}.
 */
public final class ContentLambda implements Function2 {
    /**
     * Picks the composable invoke calls: 0 ListSelectionContent, 1 T9Keyboard, 2 CardDepthSection,
     * and 3 or any other value the lazy row in the default branch. Only the constructors set it,
     * and the meaning of the nine Object fields depends on it.
     */
    public final int variant;
    /**
     * Typed as Object because each variant stores a different type here. invoke casts back by
     * variant, so a value put into the wrong field fails with ClassCastException.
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
     * Variant 3 stores the focus requester, the list state, the collection, the card style, three
     * states, the selection state and the item map.
     */
    public ContentLambda(FocusRequester focusRequester, g0.e0_2 listState, Collection collection, PosterCardStyle cardStyle, k1_2 firstState, k1_2 secondState, k1_2 thirdState, s1_2 selectionState, Map itemsByKey) {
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
            // In variants 0 to 2 changedArg is only cast and null-checked. The flags passed on are
            // fixed constants.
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
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ContentKt.ListSelectionContent(items, extraItems, label, choice, focusRequester, text, onAction, onChange, onExtra, composer, g1.i_2.I(1597441));
                return Unit.INSTANCE;
            }
            case 1: {
                String label = (String) this.labelValue;
                List items = (List) this.primaryValue;
                List extraItems = (List) this.secondaryValue;
                FocusRequester focusRequester = (FocusRequester) this.focusTarget;
                Function1 onChange = (Function1) this.changeHandler;
                Function0 onFirst = (Function0) this.firstHandler;
                Function1 onExtra = (Function1) this.extraHandler;
                Function0 onSecond = (Function0) this.secondHandler;
                Modifier modifier = (Modifier) this.thirdHandler;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                T9KeyboardKt.T9Keyboard(label, items, extraItems, focusRequester, onChange, onFirst, onExtra, onSecond, modifier, composer, g1.i_2.I(3073));
                return Unit.INSTANCE;
            }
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
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                CardAction.CardDepthSection(style, onChange, onExtra, onSecondary, onLabel, onThird, onFirst, onSecond, onFocus,
                        composer, g1.i_2.I(100663297));
                return Unit.INSTANCE;
            }
            default: {
                FocusRequester focusRequester = (FocusRequester) this.focusTarget;
                g0.e0_2 listState = (g0.e0_2) this.primaryValue;
                Collection collection = (Collection) this.secondaryValue;
                PosterCardStyle cardStyle = (PosterCardStyle) this.labelValue;
                k1_2 firstState = (k1_2) this.firstHandler;
                k1_2 secondState = (k1_2) this.secondHandler;
                k1_2 thirdState = (k1_2) this.thirdHandler;
                s1_2 selectionState = (s1_2) this.changeHandler;
                Map itemsByKey = (Map) this.extraHandler;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // The body runs unless the low two bits of changed equal exactly 2. For example,
                // changed = 6 (binary 110) gives 2, so shouldRun is false, while 5 gives 1 and 7
                // gives 3.
                boolean shouldRun = (changed & 3) != 2;
                int forceFlag = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.U(forceFlag, shouldRun)) {
                    Modifier modifier = b2.d_2.d(androidx.compose.foundation.layout.b_2.d(w1.n_2.b, 1.0F), focusRequester);
                    // A new TaskLambda is built and passed to o0 only when f reports listState or
                    // collection, or when R() returned g1.n_2.a. Otherwise the stored object is
                    // reused, so a new selectionState or itemsByKey alone does not replace it.
                    boolean focusChanged = composerImpl.f(listState) | composerImpl.f(collection);
                    Object focusAction = composerImpl.R();
                    g1.e_2 empty = g1.n_2.a;
                    if (focusChanged || focusAction == empty) {
                        TaskLambda action = new TaskLambda(12, listState, selectionState, collection, itemsByKey);
                        composerImpl.o0(action);
                        focusAction = action;
                    }
                    Modifier rowModifier = y.l.m(b2.d_2.f(modifier, (Function0) focusAction));
                    SpacingTokens spacing = AppSpacing.tokens;
                    n1_2 contentPadding = e0.b_2.e(spacing.contentStart, 0.0F, 200, 0.0F, 10);
                    e0.a_2 arrangements = e0.i_2.a;
                    e0.f_2 itemArrangement = e0.i_2.g(spacing.itemSpacing);
                    // Row content is rebuilt only for collection, cardStyle or the three states.
                    // itemsByKey and selectionState are captured without being checked, so a new
                    // map with the other inputs unchanged keeps the old content.
                    boolean contentChanged = composerImpl.f(collection) | composerImpl.f(null) | composerImpl.f(cardStyle) | composerImpl.f(firstState) | composerImpl.f(secondState)
                            | composerImpl.f(thirdState);
                    Object rowContent = composerImpl.R();
                    if (contentChanged || rowContent == empty) {
                        CollectionLazyAction content = new CollectionLazyAction(collection, cardStyle, itemsByKey, selectionState, firstState, secondState, thirdState);
                        composerImpl.o0(content);
                        rowContent = content;
                    }
                    c7.a_2.i(rowModifier, listState, contentPadding, itemArrangement, null, null, false, null, (Function1) rowContent, composer, 0, 488);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Variant 2 stores callbacks in focusTarget, secondaryValue and labelValue. Here focusTarget
     * holds a Function0, not a FocusRequester.
     */
    public ContentLambda(CardDepthStyle style, Function1 onChange, Function1 onExtra, Function1 onSecondary, Function1 onLabel, Function2 onThird, Function0 onFirst,
            Function0 onSecond, Function0 onFocus, int flags) {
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
     * Variant 1 stores the Modifier in thirdHandler.
     */
    public ContentLambda(String label, List items, List extraItems, FocusRequester focusRequester, Function1 onChange, Function0 onFirst, Function1 onExtra, Function0 onSecond, Modifier modifier,
            int flags) {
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

    /**
     * Variant 0 keeps the ChoiceEnum in secondHandler and the text in firstHandler.
     */
    public ContentLambda(List items, List extraItems, String label, ChoiceEnum choice, FocusRequester focusRequester, String text, Function2 onAction, Function1 onChange, Function1 onExtra,
            int flags) {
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
