// Hands on to androidx.compose.runtime.Recomposer's private runner state for a copied recompositionRunner body: the
// static accessors access$getStateLock$p, access$get_state$p, access$getRunnerJob$p/access$setRunnerJob$p,
// access$deriveStateLocked, access$getRecomposerInfo$p, access$knownCompositions and access$get_runningRecomposers$cp,
// the private closeCause field, and the runner's apply observer (Recomposer$recompositionRunner$2's static
// invokeSuspend$lambda$0(Recomposer, Set, Snapshot)); each looked up once by name and used with values unchanged.
package androidx.compose.runtime.bridge;

import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.snapshots.Snapshot;
import bridge.BridgeFailures;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecomposerBridge {
    private static final ConcurrentHashMap<String, Method> METHODS = new ConcurrentHashMap<>();
    private static volatile Field closeCause;

    private RecomposerBridge() {
    }

    private static Object call(String owner, String name, Class<?>[] types, Object... args) {
        try {
            Method m = METHODS.get(owner + name);
            if (m == null) {
                m = Class.forName(owner).getDeclaredMethod(name, types);
                m.setAccessible(true);
                METHODS.put(owner + name, m);
            }
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            throw BridgeFailures.rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object call(String name, Recomposer recomposer) {
        return call("androidx.compose.runtime.Recomposer", name, new Class<?>[]{Recomposer.class}, recomposer);
    }

    public static Object stateLock(Recomposer recomposer) {
        return call("access$getStateLock$p", recomposer);
    }

    public static Throwable closeCause(Recomposer recomposer) {
        try {
            Field f = closeCause;
            if (f == null) {
                f = Recomposer.class.getDeclaredField("closeCause");
                f.setAccessible(true);
                closeCause = f;
            }
            return (Throwable) f.get(recomposer);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MutableStateFlow<Object> state(Recomposer recomposer) {
        return (MutableStateFlow<Object>) call("access$get_state$p", recomposer);
    }

    public static Job runnerJob(Recomposer recomposer) {
        return (Job) call("access$getRunnerJob$p", recomposer);
    }

    public static void setRunnerJob(Recomposer recomposer, Job job) {
        call("androidx.compose.runtime.Recomposer", "access$setRunnerJob$p", new Class<?>[]{Recomposer.class, Job.class}, recomposer, job);
    }

    public static Object deriveStateLocked(Recomposer recomposer) {
        return call("access$deriveStateLocked", recomposer);
    }

    public static Object recomposerInfo(Recomposer recomposer) {
        return call("access$getRecomposerInfo$p", recomposer);
    }

    public static List<Object> knownCompositions(Recomposer recomposer) {
        return (List<Object>) call("access$knownCompositions", recomposer);
    }

    public static MutableStateFlow<Object> runningRecomposers() {
        return (MutableStateFlow<Object>) call("androidx.compose.runtime.Recomposer", "access$get_runningRecomposers$cp", new Class<?>[0]);
    }

    public static Function2<Set<? extends Object>, Snapshot, Unit> applyObserver(Recomposer recomposer) {
        return (changed, snapshot) -> (Unit) call("androidx.compose.runtime.Recomposer$recompositionRunner$2", "invokeSuspend$lambda$0",
                new Class<?>[]{Recomposer.class, Set.class, Snapshot.class}, recomposer, changed, snapshot);
    }
}
