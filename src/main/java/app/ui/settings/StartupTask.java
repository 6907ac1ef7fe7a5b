/*
 * Creates one value per id on demand: Unit for no-op ids, fresh Compose states, an Ass instance, a
 * coroutine debug cleaner run, a Coil disk cache sized from the volume that holds it, and an
 * ArrayListSerializer for any other id. Each state-creating call returns a new state, so two calls
 * with the same id give distinct states that share nothing.
 */
package app.ui.settings;

import android.os.StatFs;

import io.github.peerless2012.ass.Ass;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;


import coil3.disk.RealDiskCache;

import actions.p2_2;


import okio.FileSystem;
import okio.Path;

public final class StartupTask implements Function0 {
    /**
     * Chooses the branch of invoke; fixed at construction.
     */
    public final int id;

    public StartupTask(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 3, 12 to 14 and 17 do nothing and return Unit.INSTANCE.
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            case 4:
                // Ids 4 to 11, 16, 18 to 20, 24 and 25 return a new MutableState starting at
                // FALSE; with the structural equality policy, writing a value equal to the current
                // one is not treated as a change.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 5:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 6:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 11:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Ids 15, 26 and 27 return a state that starts at null, under the same equality
                // policy.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 17:
                return Unit.INSTANCE;
            case 18:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 19:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                // Id 21 returns a new Ass instance on each call.
                return new Ass();
            case 22:
                // The coroutines library's own weak-reference cleaner body, private to DebugProbesImpl.
                return kotlinx.coroutines.debug.internal.bridge.DebugProbesImplBridge.runWeakRefCleaner();
            // Builds a Coil RealDiskCache in the system temporary directory, using the system file
            // system and an empty coroutine context.
            case 23: {
                FileSystem system = FileSystem.SYSTEM;
                EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
                Path directory = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache");
                if (directory == null) {
                    throw new IllegalStateException("directory == null");
                }
                // 10 MiB, the size kept when the volume cannot be measured.
                long maxSize = 10485760L;
                try {
                    File file = directory.toFile();
                    // The return value of mkdir is ignored, so an existing directory is accepted
                    // and a failed creation goes unnoticed here.
                    file.mkdir();
                    // Any exception from StatFs or the reads below is swallowed, leaving maxSize
                    // at 10 MiB.
                    StatFs stats = new StatFs(file.getAbsolutePath());
                    // Worked example: a 32 GiB volume gives 0.02 × 34359738368 ≈ 687194767 bytes,
                    // cut down to 262144000; a 4 GiB volume gives 85899345 after the cast
                    // truncates; a 256 MiB volume gives 5368709, raised to 10485760.
                    long blockCount = stats.getBlockCountLong();
                    // 2% of the volume, kept between 10 MiB and 250 MiB
                    maxSize = RangesKt.coerceIn((long) (0.02 * (stats.getBlockSizeLong() * blockCount)), 10485760L,
                            262144000L);
                } catch (Exception ignored) {
                }
                // The cache is created with maxSize as computed, or with the 10 MiB fallback.
                return new RealDiskCache(maxSize, directory, system, context);
            }
            case 24:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 27:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                // Id 28 returns an int-specialised state starting at 0.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            // Any id above 28 or below 0 returns a new ArrayListSerializer built from p2_2.a.
            default:
                return new kotlinx.serialization.internal.ArrayListSerializer(p2_2.a);
        }
    }
}
