package app.player

import java.util.concurrent.CompletableFuture

/** Reads [source]'s chunk at [chunk] on [owner]'s executor and completes [future] with its bytes or its failure. */
class ChunkTask(
    private val future: CompletableFuture<Any?>,
    private val source: RangeSource,
    private val owner: FlagConstants,
    private val chunk: Long,
) : Runnable {
    override fun run() {
        try {
            future.complete(source.read(chunk))
        } catch (e: Exception) {
            future.completeExceptionally(e)
        }
    }
}
