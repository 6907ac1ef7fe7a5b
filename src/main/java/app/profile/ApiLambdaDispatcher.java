/*
 * One Function1 type stands in for many single-argument lambdas, and index, fixed at construction,
 * chooses which body invoke runs. Index 0 maps an image source to a string key, or to null.
 * Indexes 1 to 11 accept a Long and return Unit. Higher indexes either add elements to a serial
 * descriptor builder or only cast a library builder. The instance holds no state besides index.
 */
package app.profile;

import io.github.jan.supabase.auth.providers.builtin.OTP;
import io.github.jan.supabase.storage.BucketListFilter;
import io.github.jan.supabase.storage.DownloadOptionBuilder;
import io.github.jan.supabase.storage.ImageTransformation;
import io.github.jan.supabase.storage.UploadOptionBuilder;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.BooleanCompanionObject;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ApiLambdaDispatcher implements Function1 {
    /**
     * index is not checked at construction, so an unexpected value only shows up when invoke runs
     * and takes whichever branch matches.
     */
    public final int index;

    public ApiLambdaDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts obj to the type its body expects, so an argument of the wrong type
        // throws ClassCastException rather than being skipped.
        switch (this.index) {
            case 0:
                ImageSource imageSource = (ImageSource) obj;
                // A catalog option yields "catalog:" plus its background id, and a custom URL
                // yields "custom:" plus the URL; for example, a background whose id is abc gives
                // catalog:abc.
                if (imageSource instanceof CatalogBackgroundOption) {
                    return "catalog:" + ((CatalogBackgroundOption) imageSource).getBackground().getId();
                }
                if (imageSource instanceof CustomUrl) {
                    return "custom:" + ((CustomUrl) imageSource).getUrl();
                }
                // A null source yields a null key, so callers must accept null. This check can
                // come after the instanceof tests because instanceof is false for null.
                if (imageSource == null) {
                    return null;
                }
                // Any other ImageSource subtype reaches this throw, so a new subtype needs its own
                // branch above to produce a key.
                throw new NoWhenBranchMatchedException();
            case 1:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 2:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 3:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 4:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 5:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 6:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 7:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 8:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 9:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 10:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            case 11:
                ((Long) obj).longValue();
                return Unit.INSTANCE;
            // Indexes 12 to 28 and the default are the storage and auth library's default option lambdas, written
            // out with its public API: 12 and 14 add the elements of a serial descriptor (an admin user's fields,
            // the captcha token's meta-security object); every other one does nothing with the builder it is handed.
            case 12: {
                // Elements are added in this order, and that order fixes each field's index in the
                // descriptor. password is the only element passed false for isOptional; every
                // other element is optional.
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) obj;
                // String fields use the String serializer's descriptor, the two confirm flags use
                // the Boolean one, and user_metadata uses the JsonObject descriptor; every element
                // gets an empty annotation list.
                builder.element("password", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("email", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), true);
                builder.element("email_confirm", BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), true);
                builder.element("phone", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), true);
                builder.element("phone_confirm", BuiltinSerializersKt.serializer(BooleanCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), true);
                builder.element("user_metadata", JsonObject.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), true);
                return Unit.INSTANCE;
            }
            // Unlike the other cases, 13 neither casts nor reads obj, so any argument, including
            // null, is accepted.
            case 13:
                return Unit.INSTANCE;
            case 14:
                ((ClassSerialDescriptorBuilder) obj).element("gotrue_meta_security", JsonObject.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 15:
                ((OTP.Config) obj).getClass();
                return Unit.INSTANCE;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
                ((UploadOptionBuilder) obj).getClass();
                return Unit.INSTANCE;
            case 22:
            // Cases 22 and 23 expect a DownloadOptionBuilder, 25 and 28 an ImageTransformation,
            // and 27 a BucketListFilter; handing any of them an UploadOptionBuilder throws
            // ClassCastException.
            case 23:
                ((DownloadOptionBuilder) obj).getClass();
                return Unit.INSTANCE;
            case 24:
            case 26:
                ((UploadOptionBuilder) obj).getClass();
                return Unit.INSTANCE;
            case 25:
            case 28:
                ((ImageTransformation) obj).getClass();
                return Unit.INSTANCE;
            case 27:
                ((BucketListFilter) obj).getClass();
                return Unit.INSTANCE;
            // Any index outside 0 to 28, including negatives, falls through to the signed-upload default, which
            // casts to UploadOptionBuilder.
            default:
                ((UploadOptionBuilder) obj).getClass();
                return Unit.INSTANCE;
        }
    }
}
