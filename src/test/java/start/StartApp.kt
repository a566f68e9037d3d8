package start

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (README): the host's part only. Starts the stand-in VMS server, points the server
 * setting at it, launches the launcher activity and plays the steps of -Dsteps, separated by ";;":
 * `type:ID=TEXT`, `click:ID` or `click:TEXT`, `longpress:ID` or `longpress:TEXT`, `pinch:ID=in|out`,
 * `swipe:ID=left|right`, `shake`, `back`, `wait:MS`, `shot`. After each step it prints the current
 * activity, its visible texts, the stand-in server's requests made during the step and the intents
 * of other apps it opened, and saves target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    private val app = AppDriver()
    /** The stand-in bridge on this machine (port 33000), found by the app's bridge configurator. */
    private val bridge = stubs.server.LocalBridge().start()
    private var shots = 0
    private var requestsShown = 0
    private var startedShown = 0

    @Test
    fun start() {
        // -DbridgeConfigurator=on: the session allows the local bridge configurator.
        com.lornelix.core.data_manager.SessionManager.bridgeConfiguratorEnabled = System.getProperty("bridgeConfigurator") == "on"
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        app.start(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        report("start")
        System.getProperty("steps", "").split(";;").map { it.trim() }.filter { it.isNotEmpty() }.forEach { step ->
            val (verb, arg) = (step.split(':', limit = 2) + "").let { it[0] to it[1] }
            when (verb) {
                "type" -> app.type(arg.substringBefore('='), arg.substringAfter('='))
                "click" -> app.click(arg)
                "longpress" -> app.longPress(arg)
                "pinch" -> app.pinch(app.find(arg.substringBefore('=')), arg.substringAfter('=') == "out")
                "swipe" -> app.swipe(app.find(arg.substringBefore('=')), arg.substringAfter('=') == "left")
                "shake" -> app.shake()
                "back" -> app.back()
                "wait" -> app.settle(arg.toLong())
                "shot" -> Unit
                else -> error("unknown step $step")
            }
            app.settle()
            report(step)
        }
        app.shutdown()
        bridge.stop()
    }

    private fun report(step: String) {
        val root = app.activity.window.decorView
        val requests = app.server.log.toList().drop(requestsShown).also { requestsShown += it.size }
        println("== $step\nactivity: ${app.activity.javaClass.name}${if (app.activity.isFinishing) " (finished: the app is closed)" else ""}\ntexts: ${app.texts().joinToString(" | ")}")
        println("requests: ${requests.joinToString(" | ")}")
        app.started.drop(startedShown).also { startedShown += it.size }.filter { it.component == null }
            .forEach { println("another app: ${it.action} ${it.data ?: ""}") }
        val file = File("target/screens/%02d.png".format(shots++)).apply { parentFile.mkdirs() }
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            // A dialog or popup list over the activity is drawn where its window stands.
            app.roots().dropLast(1).reversed().forEach { window ->
                val at = IntArray(2).also { window.getLocationOnScreen(it) }
                canvas.save()
                canvas.translate(at[0].toFloat(), at[1].toFloat())
                window.draw(canvas)
                canvas.restore()
            }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }
}
