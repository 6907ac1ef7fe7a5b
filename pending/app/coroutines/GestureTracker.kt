/*
 * Tracks a drag gesture for its owner. The reset methods reuse one state object per phase and
 * point currentState at it. startFlingAnimation records the down event and sends a start event,
 * and updateVelocity handles each later move. Both feed positions into a velocity tracker that is
 * created lazily. startFlingAnimation must run before the first updateVelocity, because
 * requireVelocityTracker throws until the tracker exists. Offsets travel as packed Longs, x in the
 * high 32 bits and y in the low 32, and qualifying moves are smoothed over the last three deltas
 * before a move event is sent.
 */
package app.coroutines

import checks.IndexChecks
import helpers.DragMath
import input.PointerFrame
import input.TrackedPointer
import nodes.NodeUtils
import androidx.compose.ui.geometry.Offset
import pointer.InputState
import androidx.collection.MutableLongList
import primitives.ValueBuffer
import support.IndexedHandler
import kotlin.math.abs

class GestureTracker(val owner: DragOwner) {
    var startState: StartState? = null
    var pressState: PressState? = null
    var flingState: FlingState? = null
    var scrollState: ScrollInput? = null
    /**
     * Points at whichever of the start, scroll or fling state objects was reset last; those
     * objects are reused across gestures instead of being reallocated.
     */
    var currentState: InputState? = null

    // The fields needed for fling.
    var velocityTracker: IndexedHandler? = null
    var motionParams: MotionParams? = null

    /** Root position of the owner at the last event; starts as the unspecified offset. */
    var lastPosition: Long = 9205357640488583168L
    val velocityHistory: PointerHistory = PointerHistory().also { it.entries = ValueBuffer() }

    /** The last three drag deltas, averaged before they are dispatched. */
    val ringBuffer: DeltaRingBuffer = DeltaRingBuffer().also { it.values = MutableLongList() }
    /**
     * Packed sum of how far the owner itself moved in root coordinates since startFlingAnimation
     * zeroed it; it goes to the tracker with each pointer.
     */
    var accumulatedOffset: Long = 0L

    /**
     * Reuses the start state, creating it only on the first call, and clears status and consumed
     * every time.
     */
    fun resetStartState() {
        var state = startState
        if (state == null) {
            state = StartState()
            state.status = StartStatus.NotInitialized
            state.consumed = false
            startState = state
        }
        state.status = StartStatus.NotInitialized
        state.consumed = false
        currentState = state
    }

    /**
     * Reuses or creates the scroll state and stores the pointer and the given Long in it; it
     * zeroes the offset of the params passed in, not of motionParams.
     */
    fun resetScrollState(playerMode: TrackedPointer, touchSlop: Long, params: MotionParams) {
        var state = scrollState
        if (state == null) {
            state = ScrollInput()
            state.change = null
            state.position = Long.MAX_VALUE
            scrollState = state
        }
        state.change = playerMode
        state.position = touchSlop
        params.offset = 0L
        currentState = state
    }

    fun resetFlingState(playerMode: TrackedPointer, touchSlop: Long, offset: Long = 0L) {
        var state = flingState
        if (state == null) {
            state = FlingState()
            state.change = null
            state.position = Long.MAX_VALUE
            state.consumed = false
            flingState = state
        }
        state.change = playerMode
        state.position = touchSlop
        // motionParams is created once and afterwards only updated, taking the owner's current
        // orientation each time so a changed axis applies to the next gesture.
        val motion = motionParams
        if (motion == null) {
            motionParams = MotionParams(owner.orientation).also { it.offset = offset }
        } else {
            motion.orientation = owner.orientation
            motion.offset = offset
        }
        state.consumed = false
        currentState = state
    }

    fun requireVelocityTracker(): IndexedHandler =
        velocityTracker ?: throw IllegalArgumentException("Velocity Tracker not initialized.")

    fun updateVelocity(
        currentPosition: TrackedPointer,
        currentPosition_t: PointerFrame,
        currentPosition_c: Long,
    ) {
        val rootPosition = NodeUtils.requireCoordinates(owner).toRootPosition(0L)
        // Add up how far the owner itself moved since the previous event.
        if (Offset(lastPosition) != Offset(9205357640488583168L) &&
            Offset(rootPosition) != Offset(lastPosition)
        ) {
            val moved = (Offset(rootPosition) - Offset(lastPosition)).packedValue
            accumulatedOffset = (Offset(accumulatedOffset) + Offset(moved)).packedValue
        }
        lastPosition = rootPosition
        // Throws NullPointerException if the owner has no orientation.
        val orientation = owner.orientation!!
        DragConstants.marker
        // Vertical drags read the low 32 bits (y) of the packed delta, and any other orientation
        // reads the high 32 bits (x); only that axis is tested against the threshold of 2.
        val axisDelta =
            if (orientation == DragAxis.Vertical) currentPosition_c and 0xffffffffL else currentPosition_c shr 32
        if (abs(Float.fromBits(axisDelta.toInt())) > 2f) {
            DragMath.addPointerToTracker(
                requireVelocityTracker(),
                currentPosition,
                owner.orientation,
                currentPosition_t,
                velocityHistory,
                accumulatedOffset,
            )

            // Appends until three samples are held, then overwrites at index so the oldest is
            // replaced: after d1, d2 and d3 the index is 0, so d4 replaces d1.
            val history = ringBuffer
            val samples = history.values
            val size = samples.size
            if (size == 3) {
                val index = history.index
                history.index = index + 1
                if (index < 0 || index >= size) {
                    IndexChecks.fail("Index must be between 0 and size")
                }
                samples.content[index] = currentPosition_c
            } else {
                samples.add(currentPosition_c)
            }
            // Wrapping after the increment keeps index in 0..2 for the next write.
            if (history.index == 3) {
                history.index = 0
            }

            // Averages each axis over the samples held so far, so x deltas 3, 6 and 9 give 6; with
            // fewer than three it divides by the current count, so the first move is sent
            // unchanged.
            val content = samples.content
            val count = samples.size
            var sumX = 0f
            for (i in 0 until count) {
                sumX += Float.fromBits((content[i] shr 32).toInt())
            }
            val averageX = sumX / count
            var sumY = 0f
            for (i in 0 until count) {
                sumY += Float.fromBits((content[i] and 0xffffffffL).toInt())
            }
            val averageY = sumY / samples.size
            // Repacks the two averaged floats the same way Offset does, x high and y low.
            val averaged = (averageX.toRawBits().toLong() shl 32) or (averageY.toRawBits().toLong() and 0xffffffffL)
            owner.sendEvent(DragMoveEvent(averaged, true))
        }
    }

    /**
     * Zeroes the owner-movement sum before adding the first pointer, then sends the start delta
     * and clears the three-sample buffer so averages never mix deltas from an earlier gesture.
     */
    fun startFlingAnimation(
        down: TrackedPointer,
        downElementCoords: TrackedPointer,
        down_t: PointerFrame,
        down_c: Long,
    ) {
        if (velocityTracker == null) {
            velocityTracker = IndexedHandler(13)
        }
        accumulatedOffset = 0L
        val tracker = requireVelocityTracker()
        DragMath.addPointerToTracker(tracker, down, owner.orientation, down_t, velocityHistory, accumulatedOffset)
        val startDelta = (Offset(DragMath.orientedPosition(downElementCoords, owner.orientation, down_t)) - Offset(down_c)).packedValue
        // Setting lastPosition here makes the first updateVelocity measure owner movement from
        // this down event rather than from the initial value.
        lastPosition = NodeUtils.requireCoordinates(owner).toRootPosition(0L)
        owner.sendEvent(DragStartEvent(startDelta))
        ringBuffer.index = 0
        ringBuffer.values.size = 0
    }
}
