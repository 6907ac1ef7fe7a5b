/*
 * Produces default values as a no-argument function: the kind given at construction selects one
 * switch branch, which returns an object or throws when no default exists. Kinds 0 to 11 back the
 * AppLocals locals. The higher kinds return snapshot states, map serializers, Unit, a boxed value
 * or the IO dispatcher.
 */
package app.ui.locals;

import com.mikepenz.markdown.model.BulletHandler;
import com.mikepenz.markdown.model.DefaultMarkdownAnnotatorConfig;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import app.ui.locals.bridge.MarkdownComponentsBridge;

import app.nav.DetailNavigator;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;

import com.mikepenz.markdown.model.DefaultMarkdownAnnotator;
import com.mikepenz.markdown.model.DefaultMarkdownExtendedSpans;

import setup.SetupSerializer;

public final class LocalDefaultFactory implements Function0 {
    public final int kind;

    public LocalDefaultFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Ignores all five arguments, so every item at any depth gets the same bullet.
                return (BulletHandler) (type, bullet, index, listNumber, depth) -> "\u2022";
            case 1:
                return new DefaultMarkdownAnnotator(null, new DefaultMarkdownAnnotatorConfig());
            case 2:
                return new DefaultMarkdownExtendedSpans(null);
            case 3:
                // every parameter is left at its default
                return MarkdownComponentsBridge.markdownComponents();
            case 4:
                // Throwing makes a missing provider fail at the first read instead of rendering
                // with an invented value; kinds 6 to 11 follow the same rule.
                throw new IllegalStateException("No local MarkdownAnimations");
            case 5:
                // Only listNumber and index matter: listNumber 1 with index 0 gives "1.", whatever
                // the depth or type.
                return (BulletHandler) (type, bullet, index, listNumber, depth) -> (listNumber + index) + ".";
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
                // Boxed as Integer 0.
                return 0;
            case 13:
                ProvidableCompositionLocal localForFlag = DetailNavigator.compositionLocal;
                return Boolean.FALSE;
            case 14:
                // Each call builds a new state object, so callers never share one unless they
                // share the returned instance; the same holds for kinds 15, 16, 19, 20 and 28.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(CollectionsKt.emptyList(), androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                // Returns the shared IO dispatcher, not a new instance.
                return Dispatchers.getIO();
            case 22:
                // Kinds 22 to 26 each return a new but equivalent serializer for a String-to-Int
                // map; kind 27 pairs String keys with SetupSerializer values.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 23:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 24:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 25:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 26:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            case 27:
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, SetupSerializer.INSTANCE);
            // Kind 28 and any unknown kind, negatives included, return a new state holding the
            // empty string.
            case 28:
            default:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
