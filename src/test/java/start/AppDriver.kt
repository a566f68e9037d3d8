package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.TextView
import app.network.ServerSettings
import com.lornelix.core.ui.login.screen.RootActivity
import io.reactivex.disposables.CompositeDisposable
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import stubs.server.VmsServer
import stubs.server.publish
import java.time.Duration

/**
 * Plays the host's part the way a phone would: starts activities from their intents, follows each
 * activity the app starts, lets the main looper and the network run, and finds views by id name
 * or by their visible text. Used by the start command and by the job tests.
 */
class AppDriver(val server: VmsServer = VmsServer(), var follow: Boolean = true) {
    lateinit var activity: Activity
    /** Intents of the activities the app started, in order (followed or not). */
    val started = mutableListOf<Intent>()

    init {
        ServerSettings.baseUrl = server.start().trimEnd('/')
        VideoDecoder.install()
    }

    fun start(intent: Intent): Activity {
        // A phone has an accelerometer (the sign-in listens to it for a shake).
        val sensors = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        activity = launch(intent)
        settle()
        return activity
    }

    /** Logs the seed user in from a fresh start, past the biometric offer, onto the layouts screen. */
    fun logIn() {
        com.lornelix.core.data_manager.SessionManager.clear()
        start(Intent(org.robolectric.RuntimeEnvironment.getApplication(), RootActivity::class.java))
        type("edit_email", "plain@harborview.example")
        type("edit_password", "Plain-pass-1")
        click("btn_login")
        click("No thanks")
        settle(2000)
    }

    fun type(key: String, text: String) {
        val view = find(key)
        val field = view as? EditText ?: views(view).first { it is EditText } as EditText
        field.setText(text)
        // The user ends the entry with the keyboard's action key.
        field.onEditorAction(field.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
    }

    fun click(key: String) = tap(find(key))

    /**
     * The tap lands on the outermost view under the finger that handles taps; else, on a row of a
     * list (a dialog's or a popup's), the list picks that item unless the item is disabled.
     */
    fun tap(view: View) {
        val target = views(view).firstOrNull { it.hasOnClickListeners() }
        val list = view.parent as? AbsListView
        if (target != null || list == null) (target ?: view).performClick()
        else list.getPositionForView(view).takeIf { list.adapter.isEnabled(it) }?.let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
        settle()
    }

    /** Back is the phone's Back key: it goes to a dialog shown over the activity, else to the activity. */
    @Suppress("DEPRECATION")
    fun back() {
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.onBackPressed() ?: activity.onBackPressed()
        settle()
    }

    /** A finger held on [key] (id name or text) until the phone takes it for a long press. */
    fun longPress(key: String) {
        val view = find(key)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
        val down = SystemClock.uptimeMillis()
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        settle(ViewConfiguration.getLongPressTimeout() + 500L)
        activity.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        settle()
    }

    /**
     * Two fingers on [view] spread apart ([out]) or brought together; they stay clear of the
     * screen's edge, where a drag opens the side menu.
     */
    fun pinch(view: View, out: Boolean) =
        if (out) fingers(view, -0.25f to -0.48f, 0.25f to 0.48f) else fingers(view, -0.4f to -0.2f, 0.4f to 0.2f)

    /** One finger drawn across [view] to the [left] or to the right. */
    fun swipe(view: View, left: Boolean) = if (left) fingers(view, 0.35f to -0.35f) else fingers(view, -0.35f to 0.35f)

    /**
     * Fingers on [view] as the screen hands them to the window: each moves in ten steps across the
     * view's middle, from and to the given fractions of its width off its centre.
     */
    private fun fingers(view: View, vararg paths: Pair<Float, Float>) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val t0 = SystemClock.uptimeMillis()
        fun event(action: Int, count: Int, step: Int, t: Long) = MotionEvent.obtain(t0, t, action, count,
            Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(count) { MotionEvent.PointerCoords().apply {
                val (from, to) = paths[it]
                x = at[0] + view.width * (0.5f + from + (to - from) * step / 10); y = at[1] + view.height / 2f; pressure = 1f; size = 1f
            } }, 0, 0, 1f, 1f, 0, 0, 0, 0).also { activity.dispatchTouchEvent(it) }
        val second = 1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT
        event(MotionEvent.ACTION_DOWN, 1, 0, t0)
        if (paths.size == 2) event(MotionEvent.ACTION_POINTER_DOWN or second, 2, 0, t0 + 10)
        for (step in 1..10) event(MotionEvent.ACTION_MOVE, paths.size, step, t0 + 10 + step * 20L)
        if (paths.size == 2) event(MotionEvent.ACTION_POINTER_UP or second, 2, 10, t0 + 220)
        event(MotionEvent.ACTION_UP, 1, 10, t0 + 230)
        settle()
    }

    /** The user shakes the phone for about a second: the accelerometer reports jolts to the screen listening to it. */
    fun shake() {
        val sensors = activity.getSystemService(SensorManager::class.java)
        repeat(10) {
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(floatArrayOf(20f, 20f, 20f)).setTimestamp(System.nanoTime()).build())
            settle(200)
        }
        settle()
    }

    /**
     * Waits by the clock, up to 20 s, for work off the main thread (the stand-in's websocket, the
     * bridge and its poll, a network reply) to bring [done] about.
     */
    fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) settle(250)
    }

    /** The stand-in server sends a device's changed resource once the app's websocket follows it (waited for up to 20 s). */
    fun publish(deviceId: String, resource: String, value: com.google.gson.JsonElement) {
        until { server.state.liveSockets.any { it.socket != null && resource in it.resources[deviceId].orEmpty() } }
        server.state.publish(deviceId, resource, value)
    }

    /** The windows on screen: a popup list, then a dialog shown over the activity, then the activity's. */
    fun roots(): List<View> = listOfNotNull(
        shadowOf(activity.application).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.rootView,
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView, activity.window.decorView)

    /**
     * A view by id name, else the first shown view whose text is [key] (or its clickable parent);
     * waits up to five seconds for it to appear.
     */
    fun find(key: String): View {
        var waited = 0
        while (true) {
            findNow(key)?.let { return it }
            if (waited >= 5000) scrollTo(key)?.let { return it } ?: error("no view '$key' on ${activity.javaClass.simpleName}: ${texts()}")
            settle(250)
            waited += 250
        }
    }

    private fun findNow(key: String): View? {
        val id = activity.resources.getIdentifier(key, "id", activity.packageName)
        if (id != 0) roots().firstNotNullOfOrNull { it.findViewById<View>(id) }?.takeIf { it.isShown }?.let { return it }
        val texts = roots().flatMap { views(it) }.filter { it is TextView && it.isShown && it.text.toString() == key }
        // A text that a tap reaches (e.g. a list row) before the same text in a header.
        return texts.firstNotNullOfOrNull { clickableAround(it) } ?: texts.firstOrNull()
    }

    /** The view a tap on [text] reaches: its clickable parent, or its row in a list. */
    private fun clickableAround(text: View): View? {
        var v: View = text
        while (!v.isClickable && v.parent is View && v.parent !is AbsListView) v = v.parent as View
        return v.takeIf { it.isClickable || it.parent is AbsListView }
    }

    /** A view not on screen: the shown lists are scrolled, row by row, until a tap reaches it. */
    private fun scrollTo(key: String): View? = roots().flatMap { views(it) }
        .filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.firstNotNullOfOrNull { list ->
            (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                settle(50)
                findNow(key)?.takeIf { it.isClickable }
            }
        } ?: findNow(key)

    /** Visible texts of the current screen. */
    fun texts(): List<String> = roots().flatMap { textsOf(it) }

    /** Visible texts in one view, e.g. one row of a list. */
    fun textsOf(view: View): List<String> = views(view)
        .filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { (it as TextView).text.toString() }

    /** Lets the main looper run for [ms] of clock and real time, following started activities. */
    fun settle(ms: Long = 1500) {
        var left = ms
        while (left > 0) {
            Thread.sleep(25)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            drawFrame()
            left -= 50
            shadowOf(activity).nextStartedActivityForResult?.let { next ->
                shadowOf(activity).nextStartedActivity
                if (next.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") return@let allow(next)
                started += next.intent
                // Another app (a call, a share) opens outside this one; the start prints its intent.
                if (follow && next.intent.component != null) activity = launch(next.intent).also {
                    if (next.requestCode >= 0) forResult[it] = activity.also { caller -> shadowOf(it).setCallingActivity(caller.componentName) }
                }
            }
            if (follow && activity.isFinishing) returnToPrevious()
        }
    }

    /** The user taps "Allow" in the system's dialog that the app opened to ask for permissions. */
    private fun allow(request: ShadowActivity.IntentForResult) {
        val permissions = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        shadowOf(activity.application).grantPermissions(*permissions)
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size))
    }

    /** Screens started for a result, with the screen that waits for it. */
    private val forResult = mutableMapOf<Activity, Activity>()

    /** A finished screen is closed and the one under it comes back, with the result it waits for. */
    private fun returnToPrevious() {
        val under = shown.dropLast(1).lastOrNull { !it.get().isFinishing && !it.get().isDestroyed } ?: return
        val top = shown.removeLast().pause().stop().destroy().get()
        if (forResult.remove(top) === under.get()) {
            shadowOf(under.get()).receiveResult(top.intent, shadowOf(top).resultCode, shadowOf(top).resultIntent)
        }
        activity = under.restart().resume().get()
    }

    private var frame: Bitmap? = null

    /** Draws the screen as a phone does each frame; scrolls and drawer slides advance while drawing. */
    private fun drawFrame() {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = frame?.takeIf { it.width == root.width && it.height == root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        root.draw(Canvas(bitmap))
    }

    fun shutdown() {
        endBridgeLookup()
        leave(destroy = true)
        server.shutdown()
        ServerSettings.baseUrl = ServerSettings.DEFAULT_BASE_URL
        // EventBus's default instance outlives the test's main looper: a delivery still queued there
        // when the test ends is dropped with the looper and would hold back every later one, so the
        // next test's app starts with a new instance.
        org.greenrobot.eventbus.EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private val shown = mutableListOf<ActivityController<out Activity>>()

    /** The user leaves the current screen (another app on top) and comes back to it. */
    fun leaveAndReturn() {
        shown.last().pause().resume()
        settle()
    }

    /** The screen on top is left as a phone leaves it: paused and stopped, destroyed once finished. */
    private fun leave(destroy: Boolean = false) {
        val top = shown.lastOrNull() ?: return
        if (!top.get().isDestroyed) {
            top.pause().stop()
            if (destroy || top.get().isFinishing) top.destroy()
        }
        if (destroy) shown.forEach { if (!it.get().isDestroyed) it.destroy() }
        if (destroy) shown.forEach { endLoginFlow(it.get()) }
    }

    /**
     * A login coordinator whose login never finished stays subscribed to the process-wide login
     * dispatchers until the process ends; the next test's process is this one, so its
     * subscriptions are cleared here.
     */
    private fun endLoginFlow(activity: Activity) {
        val coordinator = (activity as? RootActivity)?.loginCoordinator ?: return
        val field = coordinator.javaClass.getDeclaredField("compositeDisposable").apply { isAccessible = true }
        (field.get(coordinator) as CompositeDisposable).clear()
    }

    /**
     * The app looks for a local bridge every 3 s for the life of its process and posts what it finds
     * on the process-wide EventBus; a finished test's app stops looking and listening here.
     */
    private fun endBridgeLookup() {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        application.onTerminate()
        val manager = application.javaClass.getDeclaredField("bridgeManager").apply { isAccessible = true }.get(application)
        (manager.javaClass.getDeclaredField("compositeDisposable").apply { isAccessible = true }.get(manager) as CompositeDisposable).clear()
    }

    private fun launch(intent: Intent): Activity {
        leave()
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).also { shown += it }.setup().get()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
