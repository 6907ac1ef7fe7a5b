package app.library.ui;

import androidx.compose.foundation.layout.FillElement;

import app.autoplay.StreamScreensKt;
import app.search.DiscoverCategory;
import app.search.DiscoverScreens;
import app.ui.screens.MultiActionLambda;
import app.ui.settings.CardAction;
import app.ui.settings.CatalogId;
import app.ui.settings.SettingsScreensKt;
import app.ui2.RegexConstants;

import com.sysalin.tv.domain.model.MetaPreview;

import g1.b2_2;

import io.ktor.util.StringValuesBuilder;
import io.ktor.util.StringValuesKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Dispatches by id to one of ten bodies. Each body casts first and second to its own types, so the
 * constructor used must match the id.
 */
public final class ComposeLambdaHost implements Function2 {
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final int id;

    /**
     * The int just before the id is not stored.
     */
    public ComposeLambdaHost(Object obj, boolean z, Object obj2, int i, int i2) {
        this.id = i2;
        this.first = obj;
        this.flag = z;
        this.second = obj2;
    }

    public ComposeLambdaHost(int i, Object obj, Object obj2, boolean z) {
        this.id = i;
        this.flag = z;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Always id 5, which renders ActionChip; the int argument is ignored.
     */
    public ComposeLambdaHost(String str, Double d, boolean z, int i) {
        this.id = 5;
        this.first = str;
        this.second = d;
        this.flag = z;
    }

    /**
     * Id 9 is not a listed case, so it takes the default branch, which expects two l5.n0_2 values.
     */
    public ComposeLambdaHost(l5.n0_2 navController, boolean z, l5.n0_2 childNavController) {
        this.id = 9;
        this.first = navController;
        this.flag = z;
        this.second = childNavController;
    }

    /**
     * As with the first constructor, the int before the id is ignored.
     */
    public ComposeLambdaHost(boolean z, String str, Function function, int i, int i2) {
        this.id = i2;
        this.flag = z;
        this.first = str;
        this.second = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                {
                    CatalogId catalogId = (CatalogId) this.first;
                    Function0 onClick = (Function0) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = g1.i_2.I(1);
                    ContentKt.CatalogSection(catalogId, this.flag, onClick, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    StringValuesBuilder builder = (StringValuesBuilder) this.first;
                    Function2 function2 = (Function2) this.second;
                    String name = (String) obj;
                    List values = (List) obj2;
                    // Unlike the others, this id is not a composable call. It takes a name and a
                    // list of values and returns the result of StringValuesKt.b instead of Unit.
                    return StringValuesKt.b(this.flag, builder, function2, name, values);
                }
            case 2:
                {
                    DiscoverCategory category = (DiscoverCategory) this.first;
                    Function3 function3 = (Function3) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = g1.i_2.I(1);
                    DiscoverScreens.DiscoverScreen(category, this.flag, function3, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    String text = (String) this.first;
                    Function2 function2 = (Function2) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = g1.i_2.I(1);
                    SettingsScreensKt.ManualSignInSection(this.flag, text, function2, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    String text = (String) this.first;
                    Function1 function1 = (Function1) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = g1.i_2.I(1);
                    SettingsScreensKt.GenerateLibrarySection(this.flag, text, function1, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    String text = (String) this.first;
                    Double number = (Double) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = g1.i_2.I(1);
                    CardAction.ActionChip(text, number, this.flag, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    String url = (String) this.first;
                    w1.q_2 modifier = (w1.q_2) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    int updatedFlags = g1.i_2.I(1);
                    StreamScreensKt.BackdropImage(url, this.flag, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    MetaPreview preview = (MetaPreview) this.first;
                    w1.q_2 modifier = (w1.q_2) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    ((Integer) obj2).getClass();
                    // Flags here are derived from 433 rather than 1.
                    int updatedFlags = g1.i_2.I(433);
                    RegexConstants.PosterCard(preview, this.flag, modifier, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    q1.s_2 content = (q1.s_2) this.first;
                    l5.n0_2 navController = (l5.n0_2) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    int intValue = (Integer) obj2;
                    // The low two bits decide the second check. For example, 2 gives false, while
                    // 0, 1 and 3 give true.
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        FillElement fill = androidx.compose.foundation.layout.b_2.c;
                        boolean flag = this.flag;
                        boolean flagChanged = composerImpl.g(flag);
                        Object remembered = composerImpl.R();
                        g1.e_2 empty = g1.n_2.a;
                        // The remembered lambda is rebuilt only when flagChanged is true or the
                        // slot holds the empty marker; otherwise the stored one is reused.
                        if (flagChanged || remembered == empty) {
                            remembered = new MultiActionLambda(flag, 16);
                            composerImpl.o0(remembered);
                        }
                        w1.q_2 modifier = y.l.m(b2.d_2.e(a2.j_2.f(fill, (Function1) remembered), b2.a0_2.b));
                        boolean flagChanged2 = composerImpl.g(flag);
                        Object remembered2 = composerImpl.R();
                        // Same pattern as above, but with variant 17 instead of 16.
                        if (flagChanged2 || remembered2 == empty) {
                            remembered2 = new MultiActionLambda(flag, 17);
                            composerImpl.o0(remembered2);
                        }
                        w1.q_2 boxModifier = b2.d_2.b(modifier, (Function1) remembered2);
                        u2.u0_2 measurePolicy = e0.q_2.d(w1.b_2.a, false);
                        // Long.hashCode folds the value as (int)(v ^ (v >>> 32)). For example,
                        // 0x100000002 gives 3.
                        int keyHash = Long.hashCode(composerImpl.T);
                        b2_2 localMap = composerImpl.l();
                        w1.q_2 materialized = w1.a_2.c(composer, boxModifier);
                        w2.j_2.b.getClass();
                        w2.h_2 factory = w2.i_2.b;
                        // Emit the layout node hosting the content.
                        composerImpl.h0();
                        if (composerImpl.S) {
                            composerImpl.k(factory);
                        } else {
                            composerImpl.r0();
                        }
                        // The measure policy, locals, key hash and modifier are written in this
                        // order before the content runs.
                        g1.i_2.E(composer, measurePolicy, w2.i_2.f);
                        g1.i_2.E(composer, localMap, w2.i_2.e);
                        g1.i_2.E(composer, keyHash, w2.i_2.g);
                        g1.i_2.z(composer, w2.i_2.h);
                        g1.i_2.E(composer, materialized, w2.i_2.d);
                        // The content receives navController from second and flags 0.
                        content.invoke(navController, composer, Integer.valueOf(0));
                        composerImpl.p(true);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    l5.n0_2 navController = (l5.n0_2) this.first;
                    l5.n0_2 childNavController = (l5.n0_2) this.second;
                    g1.o_2 composer = (g1.o_2) obj;
                    int intValue = (Integer) obj2;
                    boolean shouldRun = (intValue & 3) != 2;
                    int skipBit = intValue & 1;
                    g1.l0_2 composerImpl = (g1.l0_2) composer;
                    if (composerImpl.U(skipBit, shouldRun)) {
                        // When flag is set, the same fill element used by id 8 is chosen;
                        // otherwise l is applied to w1.n_2.b with 0.
                        w1.q_2 modifier = this.flag ? androidx.compose.foundation.layout.b_2.c
                                : androidx.compose.foundation.layout.b_2.l(w1.n_2.b, 0);
                        Object remembered = composerImpl.R();
                        g1.e_2 empty = g1.n_2.a;
                        // Variants 1 to 4 depend on no captured value, so each is created once and
                        // then always reused.
                        if (remembered == empty) {
                            remembered = new v0.u_2(1);
                            composerImpl.o0(remembered);
                        }
                        Function1 function = (Function1) remembered;
                        Object remembered2 = composerImpl.R();
                        if (remembered2 == empty) {
                            remembered2 = new v0.u_2(2);
                            composerImpl.o0(remembered2);
                        }
                        Function1 function1 = (Function1) remembered2;
                        Object remembered3 = composerImpl.R();
                        if (remembered3 == empty) {
                            remembered3 = new v0.u_2(3);
                            composerImpl.o0(remembered3);
                        }
                        Function1 function2 = (Function1) remembered3;
                        Object remembered4 = composerImpl.R();
                        if (remembered4 == empty) {
                            remembered4 = new v0.u_2(4);
                            composerImpl.o0(remembered4);
                        }
                        Function1 function3 = (Function1) remembered4;
                        // The | makes both controller checks run. The dispatcher is rebuilt if
                        // either check reports true or the slot is still empty.
                        boolean changed = composerImpl.h(navController) | composerImpl.h(childNavController);
                        Object remembered5 = composerImpl.R();
                        if (changed || remembered5 == empty) {
                            remembered5 = new io.ktor.network.sockets.a_2(navController, childNavController, 21);
                            composerImpl.o0(remembered5);
                        }
                        // The literal "detail_child_idle" and the two flag words are passed as
                        // they stand; the flags must stay in step with the argument order.
                        m5.v_2.Q(navController, "detail_child_idle", modifier, null, function, function1, function2, function3,
                                (Function1) remembered5, composer, 115015728, 536);
                    } else {
                        composerImpl.X();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
