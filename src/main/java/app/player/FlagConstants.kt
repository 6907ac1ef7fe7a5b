package app.player

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The owner of a parallel range read's chunks (RenderLambda kind 0 hands it to each [ChunkTask]);
 * its chunk tasks run on the one shared [executor], made on first use.
 */
class FlagConstants {
    companion object {
        val executor: Lazy<ExecutorService> = lazy { Executors.newCachedThreadPool() }
    }
}
