package repository

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Posters from outside the addons (external poster sources); nothing in the code supplies them yet. */
@Singleton
class PostersRepository @Inject constructor() {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /** Emits once each time the external posters change (never, until a source of them exists). */
    val externalPostersChanged: SharedFlow<Unit> = changes.asSharedFlow()
}
