/*
 * Wires a Hilt activity component into MainActivity: the manager is built lazily under a lock, its
 * component is exposed, and a HiltViewModelFactory becomes the default ViewModel factory.
 * generatedComponent, the factory lookup and both lifecycle hooks reach the manager only through
 * componentManager(). onCreate stores the retained ViewModel's holder on the manager, and
 * onDestroy reads that holder back to clear it.
 */
package app.ui.screens

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.sysalin.tv.MainActivity
import java.util.Objects
import kotlin.reflect.KClass

/**
 * Base activity that owns the dependency-injection component of [MainActivity].
 */
abstract class InjectedActivity : androidx.activity.ComponentActivity(), dagger.hilt.internal.GeneratedComponentManager<Any> {

    @Volatile
    @JvmField
    var componentManager: dagger.hilt.android.internal.managers.ActivityComponentManager? = null

    @JvmField
    val componentLock: Any = Any()

    @JvmField
    var injected: Boolean = false

    init {
        // The cast requires every concrete subclass to be MainActivity; any other subclass throws
        // ClassCastException while it is being constructed.
        addOnContextAvailableListener(MainActivityInitializer(this as MainActivity))
    }

    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        // EntryPoints.get asks this activity for its component, so this call goes through
        // componentManager() and creates the manager if it does not exist yet.
        val viewModelFactoryEntryPoint = dagger.hilt.EntryPoints.get(this, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint::class.java) as ViewModelFactoryEntryPoint
        val savedStateComponent = viewModelFactoryEntryPoint.savedStateComponent()
        val defaultCreationArgs = v0.m_2(viewModelFactoryEntryPoint.first, viewModelFactoryEntryPoint.second)
        // The framework's default factory is wrapped, so ViewModels that Hilt does not know fall
        // back to it; requireNonNull turns a null default into a NullPointerException here.
        return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory(savedStateComponent, Objects.requireNonNull(defaultViewModelProviderFactory), defaultCreationArgs)
    }

    // Lazily creates the component manager with double-checked locking.
    fun componentManager(): dagger.hilt.android.internal.managers.ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = dagger.hilt.android.internal.managers.ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    public override fun onCreate(bundle: Bundle?) {
        // The listener registered in init fires inside super.onCreate, so it has run before the
        // ViewModel lookup below.
        super.onCreate(bundle)
        val manager = componentManager()
        val owners = manager.l
        val owner = owners.c
        val activity = owners.e
        val factory = bc.c_2(activity, 1)
        val viewModelStore = owner.getViewModelStore()
        val defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras()
        val viewModelProvider = androidx.lifecycle.ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras)
        // The key joins ViewModelProvider's default-key prefix with the qualified class name, so
        // this lookup returns the same instance as an unkeyed get for this class.
        val kClass: KClass<dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel> = dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel::class
        val qualifiedName = kClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The retained ViewModel holds the record that receives the activity's creation extras.
        val viewModelRecord = (viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kClass) as dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentViewModel).savedStateHandleHolder
        manager.m = viewModelRecord
        // e is set only while it is null, so across recreations it keeps its first value until
        // onDestroy nulls it; if c is false the call throws IllegalStateException instead.
        if (viewModelRecord.e == null) {
            val creationExtras = manager.i.getDefaultViewModelCreationExtras()
            if (!viewModelRecord.c) {
                throw IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity")
            }
            viewModelRecord.e = creationExtras
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        val viewModelRecord = componentManager().m
        if (viewModelRecord != null) {
            viewModelRecord.e = null
        }
    }
}
