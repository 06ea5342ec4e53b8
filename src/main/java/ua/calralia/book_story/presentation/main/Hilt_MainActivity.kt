/*
 * Base that wires MainActivity into Hilt. Injection is hooked to the context-available callback
 * that ComponentActivity fires inside its onCreate, so the subclass's fields are filled before its
 * own onCreate continues past super.onCreate. One lazily built component manager serves injection,
 * generatedComponent and the SavedStateHandle holder. The view-model factory is replaced so view
 * models obtained from this activity go through Hilt.
 */
package ua.calralia.book_story.presentation.main

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * What Hilt generates for an @AndroidEntryPoint activity: the activity component, injection once
 * the context is there, Hilt's view-model factory and the retained SavedStateHandle holder.
 */
abstract class Hilt_MainActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    /**
     * Set only when the application is a Hilt component holder. It stays null otherwise, and then
     * onDestroy has nothing to clear.
     */
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    private val componentManager: ActivityComponentManager by lazy { ActivityComponentManager(this) }

    /**
     * Guards against a second injection if inject is called again.
     */
    private var injected = false

    init {
        addOnContextAvailableListener { _: Context -> inject() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
                // Extras are set only while the holder reports itself invalid.
                if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as MainActivity_GeneratedInjector).injectMainActivity(this as MainActivity)
        }
    }

    /**
     * Hilt's factory wraps the default one, which it receives as a fallback.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)
}
