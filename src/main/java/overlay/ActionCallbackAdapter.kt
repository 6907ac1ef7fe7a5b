package overlay

/** The player controls' back action (app.player.PlayerOverlayContent2, kind 3, written from its call): runs [action]. */
class ActionCallbackAdapter(@Suppress("unused") private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/**
 * The cast member panel's dismiss (app.player.PlayerOverlayContent2, kind 24, written from its call): no member is
 * picked any more, so the info panel shows again.
 */
class MemberCallbackAdapter(
    private val state: androidx.compose.runtime.MutableState<Any?>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        state.value = null
    }
}
