/*
 * Holds an AllocationBuffer together with an Int offset, with no behaviour.
 */
package app.player

internal class BufferSlice(val buffer: AllocationBuffer, val offset: Int)
