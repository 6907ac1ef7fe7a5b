package listener

import update.Update

/** Told of each [Update] (ActionHandler kind 1 hands them on). */
fun interface UpdateListener {
    fun onUpdate(update: Update)
}
