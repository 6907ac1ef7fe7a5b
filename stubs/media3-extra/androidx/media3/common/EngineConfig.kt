// Stand-in for androidx.media3.common.EngineConfig, an engine-wide configuration of the forked
// media3 the project was built against; no media3 release in reach (1.8.0 in the build) has it.
// Written from its one caller, app.player.PlaybackTuning.setPerformanceMode: the performance mode
// or the stock mode is made the one in force. Nothing in this build's media3 reads it.
package androidx.media3.common

class EngineConfig private constructor(val performanceMode: Boolean) {
    companion object {
        @Volatile
        var current: EngineConfig = EngineConfig(false)
            private set

        @JvmStatic
        fun set(config: EngineConfig) {
            current = config
        }

        @JvmStatic
        fun sysalinMode(): EngineConfig = EngineConfig(true)

        @JvmStatic
        fun stockMode(): EngineConfig = EngineConfig(false)
    }
}
