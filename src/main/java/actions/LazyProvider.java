package actions;

import com.sysalin.tv.domain.model.MemberAccess;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared factory lambda: {@code kind} selects which serializer or default value is produced. */
public final class LazyProvider implements Function0 {
    public final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 produce identical serializers, though each call still builds a
                // separate instance.
                return new kotlinx.serialization.internal.ArrayListSerializer(RangeSource.INSTANCE);
            case 1:
                return new kotlinx.serialization.internal.ArrayListSerializer(RangeSource.INSTANCE);
            case 2:
                return new kotlinx.serialization.internal.ArrayListSerializer(SimklRelatedItemSerializer.INSTANCE);
            case 3:
                return new kotlinx.serialization.internal.ArrayListSerializer(SimklRelatedItemSerializer.INSTANCE);
            case 4:
                return new kotlinx.serialization.internal.ArrayListSerializer(MembershipState.INSTANCE);
            case 5:
                return new kotlinx.serialization.internal.ArrayListSerializer(SimklSeasonMutationSerializer.INSTANCE);
            case 6:
                return new kotlinx.serialization.internal.ArrayListSerializer(CatalogRowHolder.INSTANCE);
            case 7:
                return new kotlinx.serialization.internal.ArrayListSerializer(CatalogRowHolder.INSTANCE);
            case 8:
                return SimklMediaType.Companion.serializer();
            case 9:
                return SimklListStatus.Companion.serializer();
            case 10:
                return new kotlinx.serialization.internal.ArrayListSerializer(HttpEngine.INSTANCE);
            case 11:
                return new kotlinx.serialization.internal.ArrayListSerializer(BellebexActionState.INSTANCE);
            case 12:
                return new kotlinx.serialization.internal.ArrayListSerializer(BellebexActionState.INSTANCE);
            case 13:
                // Keys are strings and values stay JsonElement, so entries are decoded without a
                // fixed value type.
                return new kotlinx.serialization.internal.LinkedHashMapSerializer(kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.json.JsonElementSerializer.INSTANCE);
            case 14:
                // The three serial names pair in order with SimklMediaType.values(), with one null
                // annotation entry per constant.
                return kotlinx.serialization.internal.EnumsKt.createMarkedEnumSerializer("com.sysalin.tv.data.simkl.SimklMediaType", SimklMediaType.values(), new String[] { "shows", "movies", "anime" }, new Annotation[][] { null, null, null });
            case 15:
                return new kotlinx.serialization.internal.ArrayListSerializer(ItemsSection.INSTANCE);
            case 16:
                return new kotlinx.serialization.internal.ArrayListSerializer(MembershipState.INSTANCE);
            case 17:
                // Kinds 17, 24 and 28 return null, so callers of these kinds must accept a null
                // result.
                return null;
            case 18:
                return Boolean.FALSE;
            case 19:
                // Kinds 19 to 22 and 26 all return Unit.
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return new y9.c_2();
            case 24:
                return null;
            case 25:
                return Boolean.FALSE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                // Each call creates a new observable state starting at false; under the structural
                // policy, writing an equal value does not notify readers.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return null;
            default:
                // Any kind outside 0 to 28 returns the value from
                // MemberAccess.Companion.getNone().
                return MemberAccess.Companion.getNone();
        }
    }
}
