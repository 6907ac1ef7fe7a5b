/*
 * One Function0 class stands in for many zero-argument factories: the constructor fixes an integer
 * kind, and each invoke switches on it to return a serializer, a JSON descriptor, an OkHttp
 * client, a theme default or a constant. The result is typed Object, so the kind passed in must
 * match the type the caller expects. Any kind outside 0 to 28, negatives included, falls to the
 * default branch. Some kinds build a new object on every call, such as the list serializers,
 * clients, ColorScheme and state holder, while others hand back shared constants or null.
 */
package actions;

import app.network.DnsResolver;
import app.player.HttpDataSources;
import app.ui.theme.AppColors;

import colors.ThemeMapper;

import com.sysalin.tv.domain.model.AppTheme;
import com.sysalin.tv.domain.model.CardDepthStyle;
import com.sysalin.tv.domain.model.SettingsUiStyle;

import io.ktor.util.date.Month;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;

import theme.ColorScheme;
import theme.ThemeDefaults;
import theme.ThemePalette;
import theme.ThemeStyles;

/** Shared factory lambda: {@code kind} selects which serializer, client or default value is produced. */
public final class DefaultsProvider implements Function0 {
    /**
     * Set once in the constructor and final, so a given instance yields the same kind of value on
     * every invoke.
     */
    public final int kind;

    public DefaultsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The five serial names pair index by index with SimklListStatus.values(), with
                // one null annotation entry per constant, so both arrays must stay the same length
                // as the enum.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.sysalin.tv.data.simkl.SimklListStatus", SimklListStatus.values(), new String[] { "watching", "plantowatch", "hold", "completed", "dropped" }, new Annotation[][] { null, null, null, null, null });
            case 1:
                // Each call builds a new list serializer around the element serializer.
                return new kotlinx.serialization.internal.ArrayListSerializer(RangeSource.INSTANCE);
            case 2:
                return new kotlinx.serialization.internal.ArrayListSerializer(SyncClient.Companion.serializer());
            case 3:
                return AppColors.Companion.getDefault();
            case 4:
                final ThemePalette palette = ThemeDefaults.PALETTE;
                // Five arguments are fixed color literals; the fifth and sixth come from the
                // shared default palette, so editing that palette changes this scheme too.
                return new ColorScheme(androidx.compose.ui.graphics.ColorKt.Color(4279900698L), androidx.compose.ui.graphics.ColorKt.Color(4280558628L), androidx.compose.ui.graphics.ColorKt.Color(4289967027L), androidx.compose.ui.graphics.ColorKt.Color(4286611584L), palette.primary, palette.secondary, androidx.compose.ui.graphics.ColorKt.Color(4294956800L));
            case 5:
                return ThemeStyles.STANDARD;
            case 6:
                return AppTheme.WHITE;
            case 7:
                return ThemeDefaults.EXTENDED;
            case 8:
                return SettingsUiStyle.CLASSIC;
            case 9:
                return ThemeMapper.map(ThemeDefaults.PALETTE);
            case 10:
                // General client with 20-second connect, read and write limits, the custom DNS
                // resolver, and redirects followed, including those between HTTP and HTTPS.
                return new OkHttpClient.Builder().dns(new DnsResolver()).connectTimeout(20L, TimeUnit.SECONDS).readTimeout(20L, TimeUnit.SECONDS).writeTimeout(20L, TimeUnit.SECONDS).followRedirects(true).followSslRedirects(true).build();
            case 11:
                // Two-second connect and read limits; no write timeout is set, so OkHttp's default
                // applies to writes.
                return new OkHttpClient.Builder().dns(new DnsResolver()).connectTimeout(2L, TimeUnit.SECONDS).readTimeout(2L, TimeUnit.SECONDS).followRedirects(true).followSslRedirects(true).build();
            case 12:
                // Kinds 12, 13 and 19 all return the boxed false constant.
                return Boolean.FALSE;
            case 13:
                return Boolean.FALSE;
            case 14:
                // Kinds 14 to 18 read descriptors from the kotlinx JSON serializer singletons
                // instead of building new ones.
                return kotlinx.serialization.json.JsonPrimitiveSerializer.INSTANCE.getDescriptor();
            case 15:
                return kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            case 16:
                // Takes the element descriptor at index 2 of the JsonElement descriptor.
                return kotlinx.serialization.json.JsonElementSerializer.INSTANCE.getDescriptor().getElementDescriptor(2);
            case 17:
                return kotlinx.serialization.json.JsonObjectSerializer.INSTANCE.getDescriptor();
            case 18:
                return kotlinx.serialization.json.JsonArraySerializer.INSTANCE.getDescriptor();
            case 19:
                return Boolean.FALSE;
            case 20:
                // Derived from the shared player client through newBuilder, so it reuses that
                // client's connection pool and dispatcher while overriding timeouts: 8s connect,
                // 12s read, 6s write, a 14s cap on the whole call, plus retry on connection
                // failure.
                return HttpDataSources.INSTANCE.getSharedClient().newBuilder().connectTimeout(8L, TimeUnit.SECONDS).readTimeout(12L, TimeUnit.SECONDS).writeTimeout(6L, TimeUnit.SECONDS).callTimeout(14L, TimeUnit.SECONDS).followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(true).build();
            case 21:
                // Kinds 21 and 27 return null, so callers of these kinds must accept a null
                // result.
                return null;
            case 22:
                return r1.a_2.c;
            case 23:
                // Kind 23 never returns a value: every invoke throws IllegalStateException with
                // this message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 24:
                return new CardDepthStyle();
            case 25:
                return Unit.INSTANCE;
            case 26:
                // Each call passes a fresh empty LinkedHashMap, so holders from separate calls
                // never share saved state.
                return androidx.compose.runtime.saveable.bridge.SaveableStateHolderBridge.newSaveableStateHolder(new LinkedHashMap());
            case 27:
                return null;
            case 28:
                return t6.c_2.a;
            default:
                // Looks up the Month serializer by class on every call.
                return kotlinx.serialization.SerializersKt.serializer(Month.class);
        }
    }
}
