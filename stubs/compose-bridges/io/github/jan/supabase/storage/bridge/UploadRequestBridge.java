// Hands on to supabase storage-kt 3.1.4's private request lambda of BucketApiImpl.uploadOrUpdate
// (uploadOrUpdate$lambda$20: sets the method, fills the upload request and applies the option's request
// overrides), looked up once by name; a merged first-commit lambda (app.ui.detail.MultiLambda kind 13) calls it.
package io.github.jan.supabase.storage.bridge;

import bridge.BridgeFailures;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import io.github.jan.supabase.storage.UploadData;
import io.github.jan.supabase.storage.UploadOptionBuilder;
import io.ktor.client.request.HttpRequestBuilder;
import io.ktor.http.HttpMethod;

public final class UploadRequestBridge {
    private static volatile Method method;

    private UploadRequestBridge() {
    }

    public static Object apply(HttpMethod httpMethod, Object bucketApi, String path, UploadData data,
            UploadOptionBuilder options, HttpRequestBuilder builder) {
        try {
            Method m = method;
            if (m == null) {
                Class<?> owner = Class.forName("io.github.jan.supabase.storage.BucketApiImpl");
                m = owner.getDeclaredMethod("uploadOrUpdate$lambda$20", HttpMethod.class, owner, String.class,
                        UploadData.class, UploadOptionBuilder.class, HttpRequestBuilder.class);
                m.setAccessible(true);
                method = m;
            }
            return m.invoke(null, httpMethod, bucketApi, path, data, options, builder);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
