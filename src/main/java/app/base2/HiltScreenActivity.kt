/*
 * Lets each screen activity receive Hilt injection without a per-screen base class. A
 * context-available callback registered at construction takes the activity component from a lazily
 * built ActivityComponentManager and passes it to the subclass's inject. View models come from
 * Hilt's activity factory.
 */
package app.base2

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * One Hilt base for the screens (the role of their generated *BaseActivity and
 * *ContextListener pairs, which stay out of the build): once the context is available it hands
 * the activity component to [inject], once, before any subclass field is used.
 */
abstract class HiltScreenActivity : ThemedAdActivity(), GeneratedComponentManager<Any> {
    // lazy is synchronized, so only one component manager is ever created.
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Guards against a second injection if the context-available callback runs again for this
     * instance.
     */
    private var injected = false

    init {
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                inject(generatedComponent())
            }
        }
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this)

    /** Injects this screen through its component interface (e.g. MeditationActivityComponent). */
    abstract fun inject(component: Any)
}
