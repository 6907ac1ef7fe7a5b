// Stand-in for the forked media3's four-argument DefaultAllocator constructor
// (trimOnReset, individualAllocationSize, initialAllocationCount, performanceMode); media3 1.8.0 in
// the build has only the three-argument one. Written from its one caller,
// app.player.PlaybackTuning.createLoadControl. Kotlin callers that import DefaultAllocator reach this
// function by the same name; it builds the real allocator and drops the performance flag, which the
// real allocator has no use for.
package androidx.media3.exoplayer.upstream

fun DefaultAllocator(
    trimOnReset: Boolean,
    individualAllocationSize: Int,
    initialAllocationCount: Int,
    @Suppress("UNUSED_PARAMETER") performanceMode: Boolean
): DefaultAllocator = DefaultAllocator(trimOnReset, individualAllocationSize, initialAllocationCount)
