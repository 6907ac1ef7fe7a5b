package app.player

import app.home.LazyServiceFactory

/**
 * The owner of a parallel range read's chunks (RenderLambda kind 0 hands it to each [ChunkTask]);
 * its chunk tasks run on the one shared [executor], LazyServiceFactory kind 8's pool, made on first use.
 */
class FlagConstants {
    companion object {
        val executor: Lazy<Any> = lazy(LazyServiceFactory(8))
        /** The flag holder's defaults, which LazyServiceFactory kind 9 touches before answering. */
        val defaults: Any = Unit
    }
}
