/*
 * Adapts a StateRegistry into both a SaveableStateRegistry, whose calls all forward to registry,
 * and a SavedStateRegistryOwner. The savedstate controller's bundle is kept under one key in that
 * registry. On construction it consumes any restored bundle and restores the controller from it,
 * then registers a provider that writes the controller back on each save. The controller and the
 * lifecycle are both created lazily.
 */
package app.state.saved

import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateOwner(
    val registry: StateRegistry,
) : SaveableStateRegistry, SavedStateRegistryOwner {
    var lifecycleRegistry: LifecycleRegistry? = null
    var controller: SavedStateRegistryController? = null

    init {
        // Consuming removes the value from the registry, so the restored bundle is handed over
        // only once.
        val restored = registry.consumeRestored("androidx.savedstate.SavedStateRegistry")
        val bundle = if (restored is Bundle) restored else null
        if (bundle != null) {
            restoreRegistry(bundle)
        }
        // Registered after the restore so that the first save already sees a restored controller.
        registry.registerProvider("androidx.savedstate.SavedStateRegistry", DeferredTask(this, 0))
    }

    override fun registerProvider(key: String, valueProvider: () -> Any?): SaveableStateRegistry.Entry =
        registry.registerProvider(key, valueProvider)

    /**
     * Only the first call creates and restores a controller; later calls return it and ignore
     * their bundle.
     */
    fun restoreRegistry(bundle: Bundle?): SavedStateRegistryController {
        val current = controller
        if (current == null) {
            val created = SavedStateRegistryController.create(this)
            controller = created
            created.performRestore(bundle)
            return created
        }
        return current
    }

    override fun canBeSaved(value: Any): Boolean = registry.canBeSaved(value)

    override fun performSave(): Map<String, List<Any?>> = registry.performSave()

    override fun consumeRestored(key: String): Any? = registry.consumeRestored(key)

    override val lifecycle: Lifecycle
        get() {
            var current = lifecycleRegistry
            if (current == null) {
                // createUnsafe builds the registry without enforcing main-thread access.
                current = LifecycleRegistry.createUnsafe(this)
                lifecycleRegistry = current
            }
            return current
        }

    override val savedStateRegistry: SavedStateRegistry
        get() = restoreRegistry(null).savedStateRegistry
}
