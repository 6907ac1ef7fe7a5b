package app.profile;

import androidx.compose.animation.HashUtils;

import io.github.jan.supabase.auth.admin.AdminUserBuilder;
import io.github.jan.supabase.auth.mfa.MfaApi;
import io.github.jan.supabase.auth.providers.builtin.CaptchaTokenSerializer;
import io.github.jan.supabase.auth.providers.builtin.OTP;
import io.github.jan.supabase.storage.AndroidUtilsKt;
import io.github.jan.supabase.storage.BucketApi;
import io.github.jan.supabase.storage.BucketListFilter;
import io.github.jan.supabase.storage.DownloadOptionBuilder;
import io.github.jan.supabase.storage.ImageTransformation;
import io.github.jan.supabase.storage.UploadOptionBuilder;

import json.JsonContext;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 class serving many unrelated lambdas, picked by an index fixed at
 * construction. The argument must match the type each branch casts to, or a ClassCastException
 * follows.
 */
public final class ApiLambdaDispatcher implements Function1 {
    public final int index;

    public ApiLambdaDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                ImageSource imageSource = (ImageSource) obj;
                // Builds a key for an image source: "catalog:" plus the background id, or
                // "custom:" plus the URL. A CustomUrl with url u yields "custom:u". Null maps to
                // null, and any other subtype throws.
                if (imageSource instanceof CatalogBackgroundOption) {
                    return HashUtils.concat("catalog:", ((CatalogBackgroundOption) imageSource).background.getId());
                }
                if (imageSource instanceof CustomUrl) {
                    return HashUtils.concat("custom:", ((CustomUrl) imageSource).url);
                }
                if (imageSource == null) {
                    return null;
                }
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
            // Indexes 12 to 28 delegate to the library's default configurators and return their
            // result.
            case 12:
                return AdminUserBuilder.configureJson((JsonContext) obj);
            case 13:
                return MfaApi.defaultEnrollConfig(obj);
            case 14:
                return CaptchaTokenSerializer.configureJson((JsonContext) obj);
            case 15:
                return OTP.defaultConfig((OTP.Config) obj);
            case 16:
                return AndroidUtilsKt.defaultUploadOptions((UploadOptionBuilder) obj);
            case 17:
                return AndroidUtilsKt.defaultUploadAsFlowOptions((UploadOptionBuilder) obj);
            case 18:
                return AndroidUtilsKt.defaultUpdateOptions((UploadOptionBuilder) obj);
            case 19:
                return AndroidUtilsKt.defaultUpdateAsFlowOptions((UploadOptionBuilder) obj);
            case 20:
                return AndroidUtilsKt.defaultSignedUploadOptions((UploadOptionBuilder) obj);
            case 21:
                return AndroidUtilsKt.defaultSignedUploadAsFlowOptions((UploadOptionBuilder) obj);
            case 22:
                return BucketApi.defaultAuthenticatedDownloadOptions((DownloadOptionBuilder) obj);
            case 23:
                return BucketApi.defaultPublicDownloadOptions((DownloadOptionBuilder) obj);
            case 24:
                return BucketApi.defaultUploadOptions((UploadOptionBuilder) obj);
            case 25:
                return BucketApi.defaultSignedUrlTransform((ImageTransformation) obj);
            case 26:
                return BucketApi.defaultUpdateOptions((UploadOptionBuilder) obj);
            case 27:
                return BucketApi.defaultListFilter((BucketListFilter) obj);
            case 28:
                return BucketApi.defaultPublicUrlTransform((ImageTransformation) obj);
            // Any index outside 0 to 28, including negatives, falls through to
            // defaultSignedUploadOptions.
            default:
                return BucketApi.defaultSignedUploadOptions((UploadOptionBuilder) obj);
        }
    }
}
