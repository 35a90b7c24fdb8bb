package app.sharedflow

import app.flow.FlowSlot

public abstract class AbstractSharedFlow<S : AbstractSharedFlowSlot<*>> {
    /**
     * Array of slots.
     */
    var slots: Array<S?>? = null

    /**
     * Number of slots in 'allocated' state.
     */
    var subscriberCount: Int = 0

    /**
     * Index that is reset to 0 once the last slot is freed.
     */
    var replayIndex: Int = 0

    /**
     * Free a slot and clear its state.
     */
    fun freeSlot(slot: FlowSlot) = synchronized(this) {
        // Only the call that frees the last allocated slot resets replayIndex; the lock keeps the
        // decrement and the check together.
        if (--subscriberCount == 0) {
            replayIndex = 0
        }
        FlowSlot.stateUpdater.set(slot, null)
    }
}
