package app.ui;

import com.sysalin.tv.domain.model.TraktCommentReview;

import app.player.ContentHelpers;
import app.ui.settings.StateUpdateAction;
import app.ui.settings.StateSetterLambda;
import app.ui.detail.CommentOverlayEvent;
import app.library.ui.ContentKt;
import app.library.ui.ContentSlot;
import app.profile.ProfileComposables;
import app.search.SearchScreenKt;
import app.search.SearchViewModel;
import app.addons.ui.CatalogItem;
import app.addons.ui.AddonComposablesKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds four untyped slots whose meaning depends on kind. invoke casts each slot back, so every
 * constructor must fill the slot that its case reads. A slot holding the wrong type throws
 * ClassCastException only when invoke runs, not at construction.
 */
public final class ComposeContentLambda implements Function2 {
    public final int kind;

    public final Object value;

    public final Object items;

    public final Object callback;

    public final Object scope;

    /**
     * Kind 4 puts the focus requester in scope and onSelect in callback, which is where case 4
     * reads them. The first int is ignored.
     */
    public ComposeContentLambda(int unused, b2.a0_2 focusRequester, Integer count, List items, Function1 onSelect) {
        this.kind = 4;
        this.value = count;
        this.items = items;
        this.scope = focusRequester;
        this.callback = onSelect;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int type = this.kind;
        switch (type) {
            case 0: {
                List entries = (List) this.items;
                List tags = (List) this.value;
                Function1 onToggle = (Function1) this.callback;
                Function0 onDismiss = (Function0) this.scope;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                CollectionEditorComponentsKt.a(entries, tags, onToggle, onDismiss, composer, g1.i_2.I(1));
                return Unit.INSTANCE;
            }
            case 1: {
                TraktCommentReview comment = (TraktCommentReview) this.items;
                l0.f_2 dialogDefaults = (l0.f_2) this.value;
                Function0 onDismiss = (Function0) this.scope;
                w1.q_2 modifier = (w1.q_2) this.callback;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                CommentOverlayEvent.b(comment, dialogDefaults, onDismiss, modifier, composer, g1.i_2.I(1));
                return Unit.INSTANCE;
            }
            case 2: {
                i9.c_2 catalogId = (i9.c_2) this.items;
                String label = (String) this.value;
                Function1 onChange = (Function1) this.callback;
                Function0 onBack = (Function0) this.scope;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                ContentKt.a(catalogId, label, onChange, onBack, composer, g1.i_2.I(3073));
                return Unit.INSTANCE;
            }
            case 3: {
                ContentSlot slot = (ContentSlot) this.items;
                b2.a0_2 focusRequester = (b2.a0_2) this.value;
                Function1 onChange = (Function1) this.callback;
                Function2 content = (Function2) this.scope;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                ContentKt.l(slot, focusRequester, onChange, content, composer, g1.i_2.I(49));
                return Unit.INSTANCE;
            }
            case 4: {
                Integer count = (Integer) this.value;
                List suggestions = (List) this.items;
                b2.a0_2 focusRequester = (b2.a0_2) this.scope;
                Function1 onSelect = (Function1) this.callback;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // ContentHelpers.e takes its arguments in a different order from the other cases:
                // flags first, then focus requester, composer, count, suggestions and onSelect.
                ContentHelpers.e(g1.i_2.I(49), focusRequester, composer, count, suggestions, onSelect);
                return Unit.INSTANCE;
            }
            case 5: {
                String name = (String) this.items;
                Function1 onNameChange = (Function1) this.callback;
                b2.a0_2 focusRequester = (b2.a0_2) this.value;
                w1.q_2 modifier = (w1.q_2) this.scope;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // Kind 5 keeps the focus requester in value and the modifier in scope, the reverse
                // of kind 4's layout.
                ProfileComposables.showProfileNameField(name, onNameChange, focusRequester, modifier, composer, g1.i_2.I(433));
                return Unit.INSTANCE;
            }
            case 6: {
                SearchViewModel viewModel = (SearchViewModel) this.items;
                Function3 onSearch = (Function3) this.value;
                Function3 onError = (Function3) this.callback;
                Function0 onResult = (Function0) this.scope;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                SearchScreenKt.VoiceSearchScreen(viewModel, onSearch, onError, onResult, composer, g1.i_2.I(9));
                return Unit.INSTANCE;
            }
            case 7: {
                w1.q_2 modifier = (w1.q_2) this.items;
                g1.k1_2 version = (g1.k1_2) this.value;
                q1.s_2 content = (q1.s_2) this.callback;
                t0.c_2 session = (t0.c_2) this.scope;
                g1.o_2 composer = (g1.o_2) composerArg;
                int changed = (Integer) changedArg;
                g1.l0_2 composerImpl = (g1.l0_2) composer;
                // The second argument is false only when the low two bits of changed are exactly
                // 2, e.g. changed 2 or 6. Changed 0, 1 and 3 give true. When U returns false, X()
                // runs instead of the whole body.
                if (composerImpl.U(changed & 1, (changed & 3) != 2)) {
                    Object onPositioned = composerImpl.R();
                    // Read once and used for both cached-object checks below.
                    g1.e_2 empty = g1.n_2.a;
                    // A new StateSetterLambda is built and passed to o0 only when R() returns the
                    // empty value. Any other result is used as is.
                    if (onPositioned == empty) {
                        onPositioned = new StateSetterLambda(version, 18);
                        composerImpl.o0(onPositioned);
                    }
                    w1.q_2 boxModifier = u2.d0_2.l(modifier, (Function1) onPositioned);
                    u2.u0_2 measurePolicy = e0.q_2.d(w1.b_2.a, true);
                    // Long.hashCode folds the 64-bit value into an int as high half XOR low half.
                    // For example, T = 0x1_0000_0002 gives 1 ^ 2 = 3.
                    int compositeKeyHash = Long.hashCode(composerImpl.T);
                    g1.b2_2 localMap = composerImpl.l();
                    w1.q_2 materialized = w1.a_2.c(composer, boxModifier);
                    w2.h_2 factory = w2.i_2.b;
                    composerImpl.h0();
                    // k(factory) runs only when S is true, otherwise r0() runs. Both paths come
                    // after h0().
                    if (composerImpl.S) {
                        composerImpl.k(factory);
                    } else {
                        composerImpl.r0();
                    }
                    g1.i_2.E(composer, measurePolicy, w2.i_2.f);
                    g1.i_2.E(composer, localMap, w2.i_2.e);
                    g1.i_2.E(composer, compositeKeyHash, w2.i_2.g);
                    g1.i_2.z(composer, w2.i_2.h);
                    g1.i_2.E(composer, materialized, w2.i_2.d);
                    // content receives 0 as its flags, not the changed value this lambda was
                    // given.
                    content.invoke(composer, Integer.valueOf(0));
                    Object onUpdate = composerImpl.R();
                    // Same pattern as above: a StateUpdateAction over the same version is created
                    // only when R() returns the empty value.
                    if (onUpdate == empty) {
                        onUpdate = new StateUpdateAction(version, 8);
                        composerImpl.o0(onUpdate);
                    }
                    session.b((Function0) onUpdate, composer, 6);
                    // p(true) runs only on the branch that called h0(), so the two always stay
                    // paired.
                    composerImpl.p(true);
                } else {
                    composerImpl.X();
                }
                return Unit.INSTANCE;
            }
            // Handles kind 8 and any kind not listed above. The slots must have been filled by the
            // CatalogItem constructor.
            default: {
                CatalogItem item = (CatalogItem) this.items;
                Function0 topInset = (Function0) this.scope;
                Function0 bottomInset = (Function0) this.value;
                Function0 hasFocus = (Function0) this.callback;
                g1.o_2 composer = (g1.o_2) composerArg;
                ((Integer) changedArg).intValue();
                AddonComposablesKt.SetupContent(item, topInset, bottomInset, hasFocus, composer, g1.i_2.I(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 1 puts the modifier in callback and onDismiss in scope, matching case 1's reads. The
     * trailing int is ignored.
     */
    public ComposeContentLambda(TraktCommentReview comment, l0.f_2 dialogDefaults, Function0 onDismiss, w1.q_2 modifier, int unused) {
        this.kind = 1;
        this.items = comment;
        this.value = dialogDefaults;
        this.scope = onDismiss;
        this.callback = modifier;
    }

    /**
     * The sixth argument picks the case and the fifth is ignored. Each object passed must match
     * the type that case casts its slot to.
     */
    public ComposeContentLambda(Object items, Object value, Function callback, Function scope, int unused, int kind) {
        this.kind = kind;
        this.items = items;
        this.value = value;
        this.callback = callback;
        this.scope = scope;
    }

    public ComposeContentLambda(String name, Function1 onNameChange, b2.a0_2 focusRequester, w1.q_2 modifier, int unused) {
        this.kind = 5;
        this.items = name;
        this.callback = onNameChange;
        this.value = focusRequester;
        this.scope = modifier;
    }

    /**
     * Kind 7 is the only constructor without a trailing ignored int.
     */
    public ComposeContentLambda(w1.q_2 modifier, g1.k1_2 version, q1.s_2 content, t0.c_2 session) {
        this.kind = 7;
        this.items = modifier;
        this.value = version;
        this.callback = content;
        this.scope = session;
    }

    /**
     * Kind 8 has no case of its own and is handled by default. topInset goes into scope and
     * bottomInset into value.
     */
    public ComposeContentLambda(CatalogItem item, Function0 topInset, Function0 bottomInset, Function0 hasFocus, int unused) {
        this.kind = 8;
        this.items = item;
        this.scope = topInset;
        this.value = bottomInset;
        this.callback = hasFocus;
    }
}
