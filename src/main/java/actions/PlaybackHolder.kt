package actions

/** A playback holder, as data's TransformingFlow (its last kind) takes it; its callers use no member. */
interface PlaybackHolder
