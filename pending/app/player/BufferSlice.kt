package app.player

/**
 * Holds an AllocationBuffer together with an Int offset; neither value is checked here.
 */
class BufferSlice(val buffer: AllocationBuffer, val offset: Int)
