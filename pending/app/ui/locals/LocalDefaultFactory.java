package app.ui.locals;

import androidx.datastore.preferences.protobuf.f_2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import markdown.MarkdownConfigFactory;

import app.nav.DetailNavigator;

import nd.b2_2;
import nd.q0_2;
import nd.t0_2;

import screen.LayoutDimens;
import screen.ScreenStyle;

import setup.SetupSerializer;

/**
 * Supplies the default value for a local chosen by kind. AppLocals uses kinds 0–11, so renumbering
 * a case changes which local gets which default.
 */
public final class LocalDefaultFactory implements Function0 {
    public final int kind;

    public LocalDefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Kinds 4 and 6–11 throw IllegalStateException instead of returning, so the locals built
        // on them have no fallback value to hand out.
        switch (kind) {
            case 0:
                return new AccountLocalDataResetService(0);
            case 1:
                return new ScreenStyle(new f_2(1));
            case 2:
                return new LayoutDimens();
            case 3:
                // every parameter is left at its default
                return MarkdownConfigFactory.create(4194303);
            case 4:
                throw new IllegalStateException("No local MarkdownAnimations");
            case 5:
                return new AccountLocalDataResetService(1);
            case 6:
                throw new IllegalStateException("CompositionLocal ReferenceLinkHandler not present");
            case 7:
                throw new IllegalStateException("No local MarkdownColors");
            case 8:
                throw new IllegalStateException("No local MarkdownTypography");
            case 9:
                throw new IllegalStateException("No local Padding");
            case 10:
                throw new IllegalStateException("No local MarkdownDimens");
            case 11:
                throw new IllegalStateException("No local ImageTransformer");
            case 12:
                // reading the field makes sure DetailNavigator is initialized
                ProvidableCompositionLocal localForCount = DetailNavigator.compositionLocal;
                return 0;
            case 13:
                ProvidableCompositionLocal localForFlag = DetailNavigator.compositionLocal;
                return Boolean.FALSE;
            case 14:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(CollectionsKt.emptyList(), null, 2, null);
            case 15:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.FALSE, null, 2, null);
            case 16:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(null, null, 2, null);
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default(Boolean.TRUE, null, 2, null);
            case 21:
                return Dispatchers.getIO();
            // Kinds 22–26 build equal values from the same two arguments. Only 27 differs, using
            // SetupSerializer.INSTANCE.
            case 22:
                return new t0_2(b2_2.a, q0_2.a);
            case 23:
                return new t0_2(b2_2.a, q0_2.a);
            case 24:
                return new t0_2(b2_2.a, q0_2.a);
            case 25:
                return new t0_2(b2_2.a, q0_2.a);
            case 26:
                return new t0_2(b2_2.a, q0_2.a);
            case 27:
                return new t0_2(b2_2.a, SetupSerializer.INSTANCE);
            // Any kind above 27, or below 0, falls through to the empty-string case.
            case 28:
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf$default("", null, 2, null);
        }
    }
}
