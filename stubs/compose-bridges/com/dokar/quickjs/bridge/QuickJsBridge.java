// Hands on to two private lambda bodies of quickjs-kt's QuickJs (looked up once by name, by reflection): the
// evaluation's failure handler (app.ui.MultiCaseMapper kind 2) and an async function job's completion handler
// (app.ui.SwitchLambda2 kind 4), which the callers copy under the shrinker's names QuickJs.e and QuickJs.j.
package com.dokar.quickjs.bridge;

import bridge.BridgeFailures;
import com.dokar.quickjs.QuickJs;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import kotlinx.coroutines.Job;

public final class QuickJsBridge {
    private static Method evalFailure;
    private static Method jobCompletion;

    private QuickJsBridge() {
    }

    public static Object e(QuickJs quickJs, Throwable cause) {
        if (evalFailure == null) evalFailure = find("evalAndAwait$lambda$0$0", QuickJs.class, Throwable.class);
        return call(evalFailure, quickJs, cause);
    }

    public static Object j(QuickJs quickJs, Job job, Throwable cause) {
        if (jobCompletion == null) jobCompletion = find("invokeAsyncFunction$lambda$1", QuickJs.class, Job.class, Throwable.class);
        return call(jobCompletion, quickJs, job, cause);
    }

    private static Method find(String name, Class<?>... types) {
        try {
            Method method = QuickJs.class.getDeclaredMethod(name, types);
            method.setAccessible(true);
            return method;
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(Method method, Object... args) {
        try {
            return method.invoke(null, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        }
    }
}
