/*
 * Creates the app's shared objects on first use, keeps one of each, and hands them to activities,
 * services and ViewModels. These objects are the preference store, database, repositories,
 * navigator, analytics, auth, sound player and system managers. Each cached object sits in a
 * volatile Any field that starts as a MemoizedSentinel. A getter reads the field, locks on that
 * sentinel, checks again, builds the object and stores it in place of the sentinel, so later calls
 * return the stored object with no lock. Repositories obtain the preference store and database
 * through those same getters. The inner builder and component classes read the outer fields, so
 * every activity, service and ViewModel built from one AppComponent shares one set of these
 * objects.
 */
package app.base

import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.app.Service
import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth

import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.DoubleCheck
import dagger.internal.MemoizedSentinel
import javax.inject.Provider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import net.zalrenor.app.FCApplication
import net.zalrenor.app.data.local.room.FocusDatabase
import net.zalrenor.app.features.ads.AdsInformActivity
import net.zalrenor.app.features.breath.BreathActivity
import net.zalrenor.app.features.breath.BreathSettingsActivity
import net.zalrenor.app.features.breath.BreathStatisticsActivity
import net.zalrenor.app.features.breath.BreathTechniquesActivity
import net.zalrenor.app.features.common.about.AboutActivity
import net.zalrenor.app.features.common.settings.SettingsActivity
import net.zalrenor.app.features.common.troubleshoot.TroubleshootActivity
import net.zalrenor.app.features.countdown.CountdownActivity
import net.zalrenor.app.features.countdown.CountdownSettingsActivity
import net.zalrenor.app.features.main.MainActivity
import net.zalrenor.app.features.meditation.MeditationActivity
import net.zalrenor.app.features.meditation.MeditationSettingsActivity
import net.zalrenor.app.features.meditation.MeditationStatisticsActivity
import net.zalrenor.app.features.meditation.MeditationViewModel
import net.zalrenor.app.features.preset.PresetAddingActivity
import net.zalrenor.app.features.preset.PresetAddingViewModel
import net.zalrenor.app.features.preset.PresetListActivity
import net.zalrenor.app.features.preset.PresetListViewModel
import net.zalrenor.app.features.relax.RelaxActivity
import net.zalrenor.app.features.relax.RelaxSettingsActivity
import net.zalrenor.app.features.reminder.DailyReminderAddingActivity
import net.zalrenor.app.features.reminder.ReminderAddingViewModel
import net.zalrenor.app.features.reminder.ReminderListActivity
import net.zalrenor.app.features.reminder.ReminderListViewModel
import net.zalrenor.app.features.reminder.services.AlarmGeneratorService
import net.zalrenor.app.features.reminder.services.RemindService
import net.zalrenor.app.features.services.FocusTimerService
import net.zalrenor.app.features.splash.SplashActivity

import app.navigation.Navigator
import app.base.prefs.PreferenceStore
import app.data.repo.DatabaseHolder
import app.data.repo.ReminderRepository
import app.data.repo.RepositoryModule
import app.ads.NotificationHelper
import app.ads.ChimePlayer
import app.module.AppModule

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Application-level dependency graph. Scoped dependencies are created lazily and cached
 * with double-checked locking on a sentinel value.
 */
class AppComponent(val appModule: ApplicationContextModule) : BaseRepositoryHolder() {
    /**
     * Holds the MemoizedSentinel until getPreferenceHelper() first runs, then the PreferenceStore
     * for the life of the component; onAppCreated() normally triggers that first run.
     */
    @Volatile private var preferenceHelper: Any = MemoizedSentinel()
    /**
     * Holds the Navigator, not a store, once getLocalStore() has run; the field is public so the
     * companion's static getters, which get the component as a parameter, can read and replace it.
     */
    @Volatile var localStore: Any = MemoizedSentinel()
    @Volatile private var database: Any = MemoizedSentinel()
    /**
     * Holds the DatabaseHolder built by getFocusRepository(); activities' logRepository fields and
     * FocusTimerService receive this same instance.
     */
    @Volatile var focusRepository: Any = MemoizedSentinel()
    @Volatile private var appContext: Any = MemoizedSentinel()
    /**
     * Filled by getAnalytics(); MainActivity, AboutActivity and FocusTimerService all receive the
     * instance stored here.
     */
    @Volatile var analytics: Any = MemoizedSentinel()
    @Volatile var auth: Any = MemoizedSentinel()
    @Volatile var notifier: Any = MemoizedSentinel()
    /**
     * Only injectMainActivity() fills this field, with its own inline double check, because no
     * separate getter exists for it.
     */
    @Volatile var remoteConfig: Any = MemoizedSentinel()
    /**
     * Holds a ReminderRepository despite its name; getStatisticsRepository() fills it, and
     * reminder activities, RemindService, AlarmGeneratorService and the reminder ViewModels share
     * it.
     */
    @Volatile var statisticsRepository: Any = MemoizedSentinel()
    /**
     * Holds a RepositoryModule built by getPresetRepository(), which the meditation and preset
     * ViewModels use.
     */
    @Volatile var presetRepository: Any = MemoizedSentinel()
    /**
     * This field and the next are filled only from ServiceComponent, with the same double check
     * written inline.
     */
    @Volatile var alarmManager: Any = MemoizedSentinel()
    @Volatile var notificationManager: Any = MemoizedSentinel()

    /**
     * Runs once when the application is created, so the PreferenceStore exists before any activity
     * or service asks for it; later getPreferenceHelper() calls return this same object.
     */
    override fun onAppCreated(application: FCApplication) {
        application.preferenceHelper = getPreferenceHelper()
    }

    /**
     * Returns the single PreferenceStore, building it from the Application on the first call; the
     * other getters in this file follow the same steps.
     */
    fun getPreferenceHelper(): PreferenceStore {
        // The volatile field is read once into a local, so the type test and the cast below act on
        // the same value even if another thread replaces the field in between.
        val localInstance = preferenceHelper
        return if (localInstance is MemoizedSentinel) {
            // The lock is the field's own initial sentinel, so each field locks independently
            // of the others. Once the field is replaced, callers take the branch below and never
            // lock again.
            synchronized(localInstance) {
                val localInstance1 = preferenceHelper
                // Second check under the lock. A thread that waited while another one built the
                // store finds the finished instance here and returns it instead of building a
                // second one.
                if (localInstance1 is MemoizedSentinel) {
                    val application: Application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule)
                    val instance: PreferenceStore = PreferenceStore(application)
                    // reentrantCheck receives the field's current value and the new instance before the
                    // field is overwritten.
                    DoubleCheck.reentrantCheck(preferenceHelper, instance)
                    // Until this write, other callers still see the sentinel and wait on its lock.
                    // Afterwards new callers take the unlocked branch, and threads already waiting
                    // find the instance at the second check.
                    preferenceHelper = instance
                    instance
                } else {
                    localInstance1
                }
            } as PreferenceStore
        } else localInstance as PreferenceStore
    }

    /**
     * Returns a new builder on each call; only the objects it resolves through the outer getters
     * are shared.
     */
    override fun serviceComponentBuilder(): dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        return ServiceComponentBuilder()
    }

    /**
     * Each retained component built from the returned builder gets its own retained lifecycle.
     */
    override fun retainedComponentBuilder(): dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        return ActivityRetainedComponentBuilder()
    }

    /**
     * Returns the single FocusDatabase, built by AppModule.provideDatabase on the first call and
     * reused by every repository getter.
     */
    fun getDatabase(): FocusDatabase {
        val localInstance = database
        return if (localInstance is MemoizedSentinel) {
            synchronized(localInstance) {
                val localInstance1 = database
                if (localInstance1 is MemoizedSentinel) {
                    // The database receives the same provideApplication(appModule) result that the
                    // preference store and getAppContext use.
                    val instance: FocusDatabase = AppModule.provideDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule))
                    DoubleCheck.reentrantCheck(database, instance)
                    database = instance
                    instance
                } else {
                    localInstance1
                }
            } as FocusDatabase
        } else localInstance as FocusDatabase
    }

    /**
     * Caches the Application as a plain Context; analytics, the ViewModels and the system-service
     * lookups all take their context from here.
     */
    fun getAppContext(): Context {
        val localInstance = appContext
        return if (localInstance is MemoizedSentinel) {
            synchronized(localInstance) {
                val localInstance1 = appContext
                if (localInstance1 is MemoizedSentinel) {
                    val instance: Context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule)
                    DoubleCheck.reentrantCheck(appContext, instance)
                    appContext = instance
                    instance
                } else {
                    localInstance1
                }
            } as Context
        } else localInstance as Context
    }

    /**
     * These getters are static and take the component explicitly, so they work from inner classes
     * and Java callers alike; each one touches only the fields of the component it is given.
     */
    companion object {
        @JvmStatic
        fun getLocalStore(component: AppComponent): Navigator {
            val localInstance = component.localStore
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.localStore
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: Navigator = Navigator()
                        DoubleCheck.reentrantCheck(component.localStore, instance)
                        component.localStore = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as Navigator
            } else localInstance as Navigator
        }

        @JvmStatic
        fun getFocusRepository(component: AppComponent): DatabaseHolder {
            val localInstance = component.focusRepository
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.focusRepository
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: DatabaseHolder =
                                DatabaseHolder(component.getPreferenceHelper(), component.getDatabase())
                        DoubleCheck.reentrantCheck(component.focusRepository, instance)
                        component.focusRepository = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as DatabaseHolder
            } else localInstance as DatabaseHolder
        }

        @JvmStatic
        fun getAnalytics(component: AppComponent): FirebaseAnalytics {
            val localInstance = component.analytics
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.analytics
                    if (localInstance1 is MemoizedSentinel) {
                        // The Firebase instance is created from the application context once, and
                        // the component keeps it after that.
                        val instance: FirebaseAnalytics = FirebaseAnalytics.getInstance(component.getAppContext())
                        DoubleCheck.reentrantCheck(component.analytics, instance)
                        component.analytics = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as FirebaseAnalytics
            } else localInstance as FirebaseAnalytics
        }

        @JvmStatic
        fun getAuth(component: AppComponent): FirebaseAuth {
            val localInstance = component.auth
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.auth
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: FirebaseAuth = FirebaseAuth.getInstance()
                        DoubleCheck.reentrantCheck(component.auth, instance)
                        component.auth = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as FirebaseAuth
            } else localInstance as FirebaseAuth
        }

        @JvmStatic
        fun getNotifier(component: AppComponent): ChimePlayer {
            val localInstance = component.notifier
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.notifier
                    if (localInstance1 is MemoizedSentinel) {
                        // The context is fetched first, so appContext is filled before the player
                        // is constructed.
                        val context = component.getAppContext()
                        // The preference helper is resolved here too, although the player does not take it
                        component.getPreferenceHelper()
                        val instance: ChimePlayer = ChimePlayer(context)
                        DoubleCheck.reentrantCheck(component.notifier, instance)
                        component.notifier = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as ChimePlayer
            } else localInstance as ChimePlayer
        }

        @JvmStatic
        fun getStatisticsRepository(component: AppComponent): ReminderRepository {
            val localInstance = component.statisticsRepository
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.statisticsRepository
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: ReminderRepository =
                                ReminderRepository(component.getPreferenceHelper(), component.getDatabase())
                        DoubleCheck.reentrantCheck(component.statisticsRepository, instance)
                        component.statisticsRepository = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as ReminderRepository
            } else localInstance as ReminderRepository
        }

        @JvmStatic
        fun getPresetRepository(component: AppComponent): RepositoryModule {
            val localInstance = component.presetRepository
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.presetRepository
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: RepositoryModule =
                                RepositoryModule(component.getPreferenceHelper(), component.getDatabase())
                        DoubleCheck.reentrantCheck(component.presetRepository, instance)
                        component.presetRepository = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as RepositoryModule
            } else localInstance as RepositoryModule
        }
    }

    /**
     * Each instance comes from ActivityRetainedComponentBuilder.build(). Its retainedLifecycle
     * belongs to that instance alone, while app-wide objects still come from the outer component's
     * fields.
     */
    inner class ActivityRetainedComponent : BaseFeatureModule() {
        /**
         * Per-instance cache with the same sentinel pattern as the outer fields.
         */
        @Volatile var retainedLifecycle: Any = MemoizedSentinel()

        /**
         * Creates the lifecycle object on the first call for this retained component and returns
         * that one instance afterwards.
         */
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle {
            val localInstance = retainedLifecycle
            return if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = retainedLifecycle
                    if (localInstance1 is MemoizedSentinel) {
                        val instance = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance()
                        DoubleCheck.reentrantCheck(retainedLifecycle, instance)
                        retainedLifecycle = instance
                        instance
                    } else {
                        localInstance1
                    }
                } as ActivityRetainedLifecycle
            } else localInstance as ActivityRetainedLifecycle
        }

        /**
         * A fresh builder per call; the activity must be set on it before build().
         */
        override fun activityComponentBuilder(): dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            return ActivityComponentBuilder()
        }

        inner class ActivityComponentBuilder : dagger.hilt.android.internal.builders.ActivityComponentBuilder {
            /**
             * Stays null until activity() is called; build() asserts it with !!, so build()
             * without activity() throws NullPointerException.
             */
            var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            /**
             * Wraps the stored activity in a new injector; the injector reaches the outer
             * component through this@AppComponent.
             */
            override fun build(): dagger.hilt.android.components.ActivityComponent = ActivityInjectorImpl(activity!!)
        }

        inner class ViewModelComponentBuilder : dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
            /**
             * Set by savedStateHandle(); if that is never called, build() passes null.
             */
            var owner: SavedStateHandle? = null

            override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
                owner = handle
                return this
            }

            /**
             * Creates a new ViewModelFactoryComponent on each build. Its providers therefore start
             * empty and are created again by that component's first getHiltViewModelMap() call.
             */
            override fun build(): dagger.hilt.android.components.ViewModelComponent = ViewModelFactoryComponent(owner)
        }

        /**
         * Supplies the map from ViewModel class name to provider. It creates the five providers
         * lazily and keeps them in the fields below.
         */
        inner class ViewModelFactoryComponent(owner: SavedStateHandle?) : BaseDataSource() {
            @Volatile
            var meditationProvider: Provider<MeditationViewModel>? = null

            @Volatile
            var presetAddingProvider: Provider<PresetAddingViewModel>? = null

            @Volatile
            var presetListProvider: Provider<PresetListViewModel>? = null

            @Volatile
            var reminderAddingProvider: Provider<ReminderAddingViewModel>? = null

            @Volatile
            var reminderListProvider: Provider<ReminderListViewModel>? = null

            /**
             * Each field is copied into a local, set if null, and then the locals go into the map,
             * so the map never holds a null provider.
             */
            override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> {
                var meditationProvider = this.meditationProvider
                if (meditationProvider == null) {
                    // Each provider is created on the first getHiltViewModelMap() call and reused on later calls.
                    // The provider does not cache the ViewModel: each get() builds a new one.
                    meditationProvider = SwitchingProvider(0)
                    this.meditationProvider = meditationProvider
                }
                var presetAddingProvider = this.presetAddingProvider
                if (presetAddingProvider == null) {
                    // Index 1 must stay paired with PresetAddingViewModel; see
                    // SwitchingProvider.get().
                    presetAddingProvider = SwitchingProvider(1)
                    this.presetAddingProvider = presetAddingProvider
                }
                var presetListProvider = this.presetListProvider
                if (presetListProvider == null) {
                    presetListProvider = SwitchingProvider(2)
                    this.presetListProvider = presetListProvider
                }
                var reminderAddingProvider = this.reminderAddingProvider
                if (reminderAddingProvider == null) {
                    reminderAddingProvider = SwitchingProvider(3)
                    this.reminderAddingProvider = reminderAddingProvider
                }
                var reminderListProvider = this.reminderListProvider
                if (reminderListProvider == null) {
                    reminderListProvider = SwitchingProvider(4)
                    this.reminderListProvider = reminderListProvider
                }
                // The key strings must match the five names listed in getHiltInternalFactoryFactory(),
                // and each provider must sit next to the key for its own class.
                return ImmutableMap.of<String, Any>(
                                "net.zalrenor.app.features.meditation.MeditationViewModel", meditationProvider,
                                "net.zalrenor.app.features.preset.PresetAddingViewModel", presetAddingProvider,
                                "net.zalrenor.app.features.preset.PresetListViewModel", presetListProvider,
                                "net.zalrenor.app.features.reminder.ReminderAddingViewModel", reminderAddingProvider,
                                "net.zalrenor.app.features.reminder.ReminderListViewModel", reminderListProvider
                ) as Map<String, Provider<ViewModel>>
            }

            /**
             * The index chooses which ViewModel get() constructs. Indices 0 to 4 follow the order
             * the providers are created in getHiltViewModelMap(), so changing one side without the other gives a
             * ViewModel of the wrong class under a key.
             */
            inner class SwitchingProvider<T>(index: Int) : Provider<T> {
                /**
                 * Fixed at construction from the constructor argument in init; get() branches on
                 * it.
                 */
                val index: Int
                override fun get(): T {
                    // Every branch fetches its dependencies through the outer getters. So a new
                    // ViewModel still shares the app-wide repository, navigator and context with
                    // everything else.
                    return when (index) {
                        // Index 0 gets only the RepositoryModule from getPresetRepository().
                        0 -> MeditationViewModel(getPresetRepository(this@AppComponent)) as T
                        // Index 1 gets the RepositoryModule, the Navigator held in localStore and
                        // the application context.
                        1 -> PresetAddingViewModel(getPresetRepository(this@AppComponent),
                                getLocalStore(this@AppComponent), getAppContext()) as T

                        // Index 2 gets only the RepositoryModule, like index 0.
                        2 -> PresetListViewModel(getPresetRepository(this@AppComponent)) as T
                        // Indices 3 and 4 take the ReminderRepository from
                        // getStatisticsRepository(), not the RepositoryModule, plus the Navigator
                        // and the context.
                        3 -> ReminderAddingViewModel(getStatisticsRepository(this@AppComponent),
                                getLocalStore(this@AppComponent), getAppContext()) as T

                        4 -> ReminderListViewModel(getStatisticsRepository(this@AppComponent),
                                getLocalStore(this@AppComponent), getAppContext()) as T

                        else -> throw AssertionError(index)
                    }
                }

                /**
                 * Copies the constructor argument into the index property read by get().
                 */
                init {
                    this.index = index
                }
            }
        }

        /**
         * Each inject method writes app-wide objects into the given activity's fields. Every
         * activity receives the Navigator and the PreferenceStore, and some also get a repository,
         * the player, analytics or auth.
         */
        inner class ActivityInjectorImpl(activity: Activity) : AppComponentBase() {

            /**
             * MainActivity receives five objects: the Navigator, the PreferenceStore, remote
             * config, analytics and auth.
             */
            override fun injectMainActivity(mainActivity: MainActivity) {
                mainActivity.navigator = getLocalStore(this@AppComponent)
                mainActivity.preferenceHelper = getPreferenceHelper()
                val component = this@AppComponent
                val localInstance = component.remoteConfig
                // Same double check as the outer getters, written inline.
                // AppModule.provideRemoteConfig() runs at most once per component, and later
                // MainActivity instances get the stored object.
                mainActivity.remoteConfig = (if (localInstance is MemoizedSentinel) {
                    synchronized(localInstance) {
                        val localInstance1 = component.remoteConfig
                        if (localInstance1 is MemoizedSentinel) {
                            val instance = AppModule.provideRemoteConfig()
                            DoubleCheck.reentrantCheck(component.remoteConfig, instance)
                            component.remoteConfig = instance
                            instance
                        } else {
                            localInstance1
                        }
                    }
                } else localInstance) as FirebaseRemoteConfig
                // Analytics and auth are the same instances that AboutActivity receives.
                mainActivity.firebaseAnalytics = getAnalytics(this@AppComponent)
                mainActivity.firebaseAuth = getAuth(this@AppComponent)
            }

            /**
             * Receives only the Navigator and the PreferenceStore.
             */
            override fun injectSplashActivity(splashActivity: SplashActivity) {
                splashActivity.navigator = getLocalStore(this@AppComponent)
                splashActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * Receives the Navigator and the PreferenceStore; the call below only ensures the
             * ChimePlayer has been created.
             */
            override fun injectSettingsActivity(settingsActivity: SettingsActivity) {
                settingsActivity.navigator = getLocalStore(this@AppComponent)
                settingsActivity.preferenceHelper = getPreferenceHelper()
                // Resolved for its scope; the activity keeps no reference to it
                getNotifier(this@AppComponent)
            }

            override fun injectRelaxSettingsActivity(relaxSettingsActivity: RelaxSettingsActivity) {
                relaxSettingsActivity.navigator = getLocalStore(this@AppComponent)
                relaxSettingsActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * The soundPlayer here is the same ChimePlayer held by MeditationActivity and
             * PresetAddingActivity.
             */
            override fun injectCountdownActivity(countdownActivity: CountdownActivity) {
                countdownActivity.navigator = getLocalStore(this@AppComponent)
                countdownActivity.preferenceHelper = getPreferenceHelper()
                countdownActivity.soundPlayer = getNotifier(this@AppComponent)
            }

            override fun injectRelaxActivity(relaxActivity: RelaxActivity) {
                relaxActivity.navigator = getLocalStore(this@AppComponent)
                relaxActivity.preferenceHelper = getPreferenceHelper()
                // Resolved for its scope; the activity keeps no reference to it
                getNotifier(this@AppComponent)
            }

            override fun injectTroubleshootActivity(troubleshootActivity: TroubleshootActivity) {
                troubleshootActivity.navigator = getLocalStore(this@AppComponent)
                troubleshootActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * The call below ensures the ReminderRepository exists, but the activity's fields get
             * only the Navigator and the PreferenceStore.
             */
            override fun injectDailyReminderAddingActivity(dailyReminderAddingActivity: DailyReminderAddingActivity) {
                dailyReminderAddingActivity.navigator = getLocalStore(this@AppComponent)
                dailyReminderAddingActivity.preferenceHelper = getPreferenceHelper()
                // Resolved for its scope; the activity keeps no reference to it
                getStatisticsRepository(this@AppComponent)

            }

            /**
             * The reminderRepository assigned here is the same instance that RemindService and
             * AlarmGeneratorService receive.
             */
            override fun injectReminderListActivity(reminderListActivity: ReminderListActivity) {
                reminderListActivity.navigator = getLocalStore(this@AppComponent)
                reminderListActivity.preferenceHelper = getPreferenceHelper()
                reminderListActivity.reminderRepository = getStatisticsRepository(this@AppComponent)
            }

            /**
             * Passes the Application, the set of ViewModel names, a fresh
             * ViewModelComponentBuilder and two empty sets to the factory. Each call creates a new
             * builder and so, when built, a new set of providers.
             */
            override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
                // The five ViewModel class names listed here have to match the keys of the map
                // built in ViewModelFactoryComponent.getHiltViewModelMap(); otherwise a listed name has no provider.
                return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule),
                        ImmutableSet.of(
                                "net.zalrenor.app.features.meditation.MeditationViewModel",
                                "net.zalrenor.app.features.preset.PresetAddingViewModel",
                                "net.zalrenor.app.features.preset.PresetListViewModel",
                                "net.zalrenor.app.features.reminder.ReminderAddingViewModel",
                                "net.zalrenor.app.features.reminder.ReminderListViewModel"
                        ),
                        ViewModelComponentBuilder(),
                        ImmutableSet.of(),
                        ImmutableSet.of()
                )
            }

            /**
             * Like the other inject overloads, this overload is picked by the parameter's type;
             * BreathActivity gets the Navigator and the PreferenceStore.
             */
            override fun inject(breathActivity: BreathActivity) {
                breathActivity.navigator = getLocalStore(this@AppComponent)
                breathActivity.preferenceHelper = getPreferenceHelper()
            }

            override fun inject(breathSettingsActivity: BreathSettingsActivity) {
                breathSettingsActivity.navigator = getLocalStore(this@AppComponent)
                breathSettingsActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * logRepository receives the DatabaseHolder, the same one FocusTimerService writes
             * through.
             */
            override fun inject(breathStatisticsActivity: BreathStatisticsActivity) {
                breathStatisticsActivity.navigator = getLocalStore(this@AppComponent)
                breathStatisticsActivity.preferenceHelper = getPreferenceHelper()
                breathStatisticsActivity.logRepository = getFocusRepository(this@AppComponent)
            }

            override fun inject(breathTechniquesActivity: BreathTechniquesActivity) {
                breathTechniquesActivity.navigator = getLocalStore(this@AppComponent)
                breathTechniquesActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * Same dependencies as the breath statistics screen: the Navigator, the
             * PreferenceStore and the shared DatabaseHolder.
             */
            override fun inject(meditationStatisticsActivity: MeditationStatisticsActivity) {
                meditationStatisticsActivity.navigator = getLocalStore(this@AppComponent)
                meditationStatisticsActivity.preferenceHelper = getPreferenceHelper()
                meditationStatisticsActivity.logRepository = getFocusRepository(this@AppComponent)
            }

            override fun inject(meditationSettingsActivity: MeditationSettingsActivity) {
                meditationSettingsActivity.navigator = getLocalStore(this@AppComponent)
                meditationSettingsActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * Gets the shared ChimePlayer as soundPlayer together with the Navigator and the
             * PreferenceStore.
             */
            override fun inject(meditationActivity: MeditationActivity) {
                meditationActivity.navigator = getLocalStore(this@AppComponent)
                meditationActivity.preferenceHelper = getPreferenceHelper()
                meditationActivity.soundPlayer = getNotifier(this@AppComponent)
            }

            /**
             * Analytics and auth are the same instances given to MainActivity.
             */
            override fun inject(aboutActivity: AboutActivity) {
                aboutActivity.navigator = getLocalStore(this@AppComponent)
                aboutActivity.preferenceHelper = getPreferenceHelper()
                aboutActivity.firebaseAnalytics = getAnalytics(this@AppComponent)
                aboutActivity.firebaseAuth = getAuth(this@AppComponent)
            }

            override fun injectCountdownSettingsActivity(countdownSettingsActivity: CountdownSettingsActivity) {
                countdownSettingsActivity.navigator = getLocalStore(this@AppComponent)
                countdownSettingsActivity.preferenceHelper = getPreferenceHelper()
            }

            override fun inject(presetListActivity: PresetListActivity) {
                presetListActivity.navigator = getLocalStore(this@AppComponent)
                presetListActivity.preferenceHelper = getPreferenceHelper()
            }

            /**
             * Like CountdownActivity, it gets the shared ChimePlayer as soundPlayer.
             */
            override fun inject(presetAddingActivity: PresetAddingActivity) {
                presetAddingActivity.navigator = getLocalStore(this@AppComponent)
                presetAddingActivity.preferenceHelper = getPreferenceHelper()
                presetAddingActivity.soundPlayer = getNotifier(this@AppComponent)
            }

            /**
             * Receives only the Navigator and the PreferenceStore.
             */
            override fun inject(adsInformActivity: AdsInformActivity) {
                adsInformActivity.navigator = getLocalStore(this@AppComponent)
                adsInformActivity.preferenceHelper = getPreferenceHelper()
            }
        }
    }

    inner class ServiceComponentBuilder : dagger.hilt.android.internal.builders.ServiceComponentBuilder {
        /**
         * Stays null until service() is called; build() asserts it with !!, so building without a
         * service throws NullPointerException.
         */
        var service: Service? = null

        override fun service(service: Service): ServiceComponentBuilder {
            this.service = service
            return this
        }

        /**
         * Each build creates a new ServiceComponent tied to the outer component's cached objects.
         */
        override fun build(): dagger.hilt.android.components.ServiceComponent = ServiceComponent(service!!)

    }
    /**
     * Injects services from the outer component's objects and caches the two system managers in
     * the outer fields.
     */
    inner class ServiceComponent(service: Service) : BaseStateHolder() {
        /**
         * Builds a new NotificationHelper on each call, while the NotificationManager inside it is
         * cached. For example, FocusTimerService and RemindService each get their own helper, but
         * both helpers wrap one manager.
         */
        fun getNotificationScheduler(): NotificationHelper {
            val context = this@AppComponent.getAppContext()
            val component = this@AppComponent
            val localInstance = component.notificationManager
            val manager = (if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.notificationManager
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: NotificationManager =
                                (component.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                        DoubleCheck.reentrantCheck(component.notificationManager, instance)
                        component.notificationManager = instance
                        instance
                    } else {
                        localInstance1
                    }
                }
            } else localInstance) as NotificationManager
            // The helper gets the application context and the cached manager.
            return NotificationHelper(context, manager)
        }

        /**
         * The notificator is the only dependency built fresh for this service; the store, the
         * DatabaseHolder and analytics are the shared instances.
         */
        override fun injectFocusTimerService(focusTimerService: FocusTimerService) {
            focusTimerService.notificator = getNotificationScheduler()
            focusTimerService.preferenceHelper = this@AppComponent.getPreferenceHelper()
            focusTimerService.logRepository = getFocusRepository(this@AppComponent)
            focusTimerService.firebaseAnalytics = getAnalytics(this@AppComponent)
        }

        /**
         * The ReminderRepository is shared with the reminder screens, while taskNotifier is a new
         * NotificationHelper.
         */
        override fun injectRemindService(remindService: RemindService) {
            remindService.reminderRepository = getStatisticsRepository(this@AppComponent)
            remindService.taskNotifier = getNotificationScheduler()
        }

        /**
         * The AlarmManager is looked up once through the application context and stored in the
         * outer alarmManager field; later services get the same object.
         */
        override fun injectAlarmGeneratorService(alarmGeneratorService: AlarmGeneratorService) {
            val component = this@AppComponent
            val localInstance = component.alarmManager
            alarmGeneratorService.alarmManager = (if (localInstance is MemoizedSentinel) {
                synchronized(localInstance) {
                    val localInstance1 = component.alarmManager
                    if (localInstance1 is MemoizedSentinel) {
                        val instance: AlarmManager =
                                (component.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager)
                        DoubleCheck.reentrantCheck(component.alarmManager, instance)
                        component.alarmManager = instance
                        instance
                    } else {
                        localInstance1
                    }
                }
            } else localInstance) as AlarmManager
            // Receives the same ReminderRepository as RemindService and the reminder activities.
            alarmGeneratorService.reminderRepository = getStatisticsRepository(this@AppComponent)
        }
    }

    /**
     * Every build() returns a new ActivityRetainedComponent with its own lifecycle, so retained
     * state is never shared between retained components.
     */
    inner class ActivityRetainedComponentBuilder : dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
        override fun build(): dagger.hilt.android.components.ActivityRetainedComponent = ActivityRetainedComponent()
    }
}
