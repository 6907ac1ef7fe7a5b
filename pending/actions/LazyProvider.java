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
        // Each kind number is fixed when the instance is built, so renumbering or reordering cases
        // changes what existing instances return.
        switch (this.kind) {
            case 0:
                return new nd.e_2(RangeSource.INSTANCE);
            case 1:
                return new nd.e_2(RangeSource.INSTANCE);
            case 2:
                return new nd.e_2(SimklRelatedItemSerializer.INSTANCE);
            case 3:
                return new nd.e_2(SimklRelatedItemSerializer.INSTANCE);
            case 4:
                return new nd.e_2(MembershipState.INSTANCE);
            case 5:
                return new nd.e_2(SimklSeasonMutationSerializer.INSTANCE);
            case 6:
                return new nd.e_2(CatalogRowHolder.INSTANCE);
            case 7:
                return new nd.e_2(CatalogRowHolder.INSTANCE);
            case 8:
                return SimklMediaType.Companion.serializer();
            case 9:
                return SimklListStatus.Companion.serializer();
            case 10:
                return new nd.e_2(HttpEngine.INSTANCE);
            case 11:
                return new nd.e_2(BellebexActionState.INSTANCE);
            case 12:
                return new nd.e_2(BellebexActionState.INSTANCE);
            case 13:
                return new nd.t0_2(nd.b2_2.a, od.q_2.a);
            case 14:
                // The three names and three null annotation slots match the three SimklMediaType
                // constants one to one; keep all lengths equal if constants change.
                return nd.d2_2.a("com.sysalin.tv.data.simkl.SimklMediaType", SimklMediaType.values(), new String[] { "shows", "movies", "anime" }, new Annotation[][] { null, null, null });
            case 15:
                return new nd.e_2(ItemsSection.INSTANCE);
            case 16:
                return new nd.e_2(MembershipState.INSTANCE);
            // Kinds 17, 24 and 28 return null, so callers of those kinds must accept a null
            // result.
            case 17:
                return null;
            case 18:
                return Boolean.FALSE;
            case 19:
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
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return null;
            // Any kind outside 0 to 28 falls through to the MemberAccess none value instead of
            // failing.
            default:
                return MemberAccess.Companion.getNone();
        }
    }
}
