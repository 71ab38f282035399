/*
 * Shared harness for the timer screens' tests. It opens screens through ActivityController, passes
 * started-service intents to a single FocusTimerService controller, and moves the paused
 * main-looper clock. Disk work that Room hands to the arch task executor from the main thread is
 * held in diskWork and run on a separate thread during idleFor. Each test class builds one
 * instance, and closeAll must run afterwards to stop screens and restore the executor.
 */
package net.zalrenor.app.features

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.zalrenor.app.features.services.FocusTimerService
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

/**
 * What the timer screens' tests share: the app's preferences, the screens as the app opens them,
 * the timer service they start, the clock and the dialogs on top. The database's work waits until the
 * clock has moved, then runs on a thread of its own (Room refuses the main thread) while the test waits,
 * so what a screen reads or writes is done when [idleFor] returns.
 */
class TimerScreens {
    /**
     * Property initializers and init blocks run in textual order. The delegate reads diskWork only
     * when it is called, after construction has set it.
     */
    init {
        // A frame drawn for a new text would otherwise move the clock on by itself; only idleFor moves it here
        ShadowChoreographer.setPaused(true)
        val main = DefaultTaskExecutor()
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            // Work already off the main thread, such as inside onDisk or idleFor's thread, runs at
            // once. Only main-thread requests are queued. let {} turns add's Boolean into the Unit
            // the override returns.
            override fun executeOnDiskIO(runnable: Runnable) = if (isMainThread) diskWork.add(runnable).let {} else runnable.run()
            override fun postToMainThread(runnable: Runnable) = main.postToMainThread(runnable)
            override fun isMainThread() = main.isMainThread
        })
    }

    /**
     * Filled from the main thread by the executor delegate and drained only by idleFor.
     */
    private val diskWork = mutableListOf<Runnable>()

    /** Runs [block] (the database) off the main thread and returns what it gives. */
    fun <T> onDisk(block: suspend () -> T): T {
        var result: Result<T>? = null
        // Kotlin's run { } is used here, not Thread.run(), so the block starts the thread and
        // waits for it. runCatching carries any exception back so getOrThrow rethrows it on the
        // test thread.
        Thread { result = runCatching { runBlocking { block() } } }.run { start(); join() }
        return result!!.getOrThrow()
    }

    val app: Application = RuntimeEnvironment.getApplication()
    val prefs = app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)!!
    /**
     * Every screen opened by open, kept so closeAll can stop them.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Null until the first timer command arrives. After that the same controller receives every
     * later command, like the single running service the system keeps.
     */
    private var service: ServiceController<FocusTimerService>? = null

    /** The timer service, once a screen has started it. */
    val timerService: FocusTimerService get() = service!!.get()

    fun <T : Activity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().also { opened += it }.get()

    /** Stops the screens (so they leave the event bus) and drops the events they left behind. */
    fun closeAll() {
        // Stopping the screens makes them leave the event bus. Sticky events are removed
        // afterwards so the next test's screens do not receive them on registration.
        opened.forEach { it.pause().stop() }
        EventBus.getDefault().removeAllStickyEvents()
        // Restores Room's default executor, so another test does not queue work into this
        // instance's list.
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /** Hands the timer service each command the screens sent, as the system does, runs what they post, and returns their actions. */
    fun deliverServiceCommands(): List<String?> {
        val actions = mutableListOf<String?>()
        while (true) {
            // nextStartedService removes the intent it returns. The loop ends once none are left,
            // and intents for other services are dropped.
            val intent = shadowOf(app).nextStartedService ?: break
            if (intent.component?.className != FocusTimerService::class.java.name) continue
            // The service is created only once, using the first intent. Later commands go to the
            // existing controller through withIntent.
            val controller = service ?: Robolectric.buildService(FocusTimerService::class.java, intent).create()
            service = controller
            controller.withIntent(intent).startCommand(0, 0)
            actions += intent.action
        }
        // Runs whatever the service posted and any disk work it queued, so the returned actions
        // have taken effect.
        idleFor(0)
        return actions
    }

    /** Moves the clock on, running the timer's ticks and the animations due meanwhile. */
    fun idleFor(millis: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // Running disk work and idling the looper can queue more disk work, so the loop repeats
        // until a round leaves nothing. The snapshot then clear stops additions made during a
        // round from being lost.
        while (diskWork.isNotEmpty()) {
            val work = diskWork.toList().also { diskWork.clear() }
            Thread { work.forEach { it.run() } }.run { start(); join() }
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** Whether a view under [root] shows [text] (a snackbar's message, say). */
    fun shows(root: View, text: String): Boolean = (root as? android.widget.TextView)?.text?.toString() == text ||
        (root is android.view.ViewGroup && (0 until root.childCount).any { shows(root.getChildAt(it), text) })

    fun latestDialog(): android.app.Dialog = ShadowDialog.getLatestDialog()

    /** Taps the list item at [index] of the material dialog on top, and lets a frame pass (what it posts waits for the frame). */
    fun tapListItem(index: Int) {
        // getRecyclerView is a MaterialDialog extension, so the dialog on top must be a material
        // dialog.
        val list: RecyclerView = (latestDialog() as MaterialDialog).getRecyclerView()
        // A RecyclerView creates view holders only during layout. Without measure and layout,
        // findViewHolderForAdapterPosition returns null and the !! throws.
        list.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        // The choreographer is paused, so one frame delay of clock time is moved by hand.
        idleFor(ShadowChoreographer.getFrameDelay().toMillis())
    }
}
