/*
 * Runs a network diagnostic on a bridge and shows its output, polling the bridge once a second
 * until it reports it is done. A tap on the toolbar's custom image shows a loading animation,
 * writes three intro lines and starts the polling. Each reply moves a status through PENDING,
 * STARTED, RUNNING and DONE, and each accepted reply's lines are rendered as coloured HTML. On
 * DONE, polling stops and the image becomes a restart button again. The more menu shares the shown
 * text as a file attachment. All of these steps share the status field, the disposables and the
 * cached views.
 */
package com.lornelix.core.component.bridge_configurator.view

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.bridge_configurator.BridgeManager
import com.lornelix.core.component.bridge_configurator.model.BridgeResponse
import com.lornelix.mobotix.android.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

class DiagnosticsBridgeConfiguratorFragment(private val bridgeSerialNumber: String?) : Fragment(), EenToolbar.Listener {
    /**
     * Maps view ids to views found in the current view hierarchy. It is emptied in onDestroyView
     * so that views from a destroyed layout are never handed out again.
     */
    private var viewCache = mutableMapOf<Int, View>()
    private var status = Status.PENDING

    /**
     * Set in onViewCreated, so fetchData must not run before then.
     */
    private lateinit var bridgeManager: BridgeManager
    private val lines = mutableListOf<String>()
    /**
     * Holds both the one-second interval and every command request it spawns, so a single clear
     * stops all of them.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Makes the image not clickable while a run is active, so a second tap cannot start another
     * interval next to the running one.
     */
    private fun showLoading() {
        view?.findViewById<EenToolbar>(R.id.toolbar)?.run {
            setCustomSrc(R.drawable.anim_loading_grey)
            (customImageView?.drawable as? AnimationDrawable)?.start()
            customImageView?.isClickable = false
        }
    }

    /**
     * Stops the animation, makes the image clickable again and swaps in the restart icon.
     */
    private fun hideLoading() {
        view?.findViewById<EenToolbar>(R.id.toolbar)?.run {
            (customImageView?.drawable as? AnimationDrawable)?.stop()
            customImageView?.isClickable = true
        }

        view?.findViewById<EenToolbar>(R.id.toolbar)?.setCustomSrc(R.drawable.ic_restart)
    }

    /**
     * Resets status and replaces the shown text with the intro lines. The next reply must then say
     * "started" (or carry no status) before any output is accepted.
     */
    private fun restartTest() {
        status = Status.PENDING

        appendData(
            listOf(
                getString(R.string.RunningNetworkDiagnostics),
                getString(R.string.ConnectedNetworkDiagnostics),
                getString(R.string.SendingRUNCommand)
            )
        )

        // Polling runs until a "done" reply clears the disposables or the fragment's view is destroyed.
        compositeDisposable.add(
            // Emit an event every second
            Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe {
                    fetchData()
                }
        )
    }

    /**
     * Each tick sends a fresh netdiag "start" command. Replies are accepted only in order:
     * "started" or null moves PENDING to STARTED, "running" with a non-empty first line moves
     * STARTED or RUNNING to RUNNING, and "done" with a non-empty first line moves only RUNNING to
     * DONE. Replies that arrive out of that order are dropped.
     */
    private fun fetchData() {
        compositeDisposable.add(
            bridgeManager.command("netdiag", BridgeResponse::class.java, mapOf("arg" to "start"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.status) {
                        "started", null -> {
                            if (status == Status.PENDING) {
                                status = Status.STARTED
                            }
                        }

                        "running" -> {
                            if (status == Status.STARTED || status == Status.RUNNING) {
                                if (it.output?.isNotEmpty() == true && it.output?.firstOrNull()?.isNotEmpty() == true) {
                                    status = Status.RUNNING
                                    appendData(it.output!!)
                                }
                            }
                        }

                        "done" -> {
                            if (status == Status.RUNNING) {
                                if (it.output?.isNotEmpty() == true && it.output?.firstOrNull()?.isNotEmpty() == true) {
                                    status = Status.DONE

                                    appendData(it.output!!)
                                    hideLoading()
                                    // Clearing also disposes the interval, which is what ends the
                                    // polling.
                                    compositeDisposable.clear()
                                }
                            }
                        }
                    }
                }, {

                })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_diagnostics_bridge_configurator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as BridgeConfiguratorActivity
        bridgeManager = BridgeManager(consoleManager = activity.consoleManager)

        view.findViewById<EenToolbar>(R.id.toolbar).setListener(this)
        // The listener is set on the line above, so this simulated tap goes through onCustomClick
        // and starts the first run when the screen opens.
        view.findViewById<EenToolbar>(R.id.toolbar).customImageView.performClick()
    }

    override fun onBackClick() {
        activity?.onBackPressed()
    }

    override fun onCustomClick() {
        showLoading()
        restartTest()
    }

    /**
     * Adds a single item, so any tap on the menu shares the result.
     */
    override fun onMoreClick(view: View) {
        view.let { v ->
            PopupMenu(v.context, view).apply {
                menu.add(R.string.ShareNetworkDiagnostics)
                setOnMenuItemClickListener { menuItem: MenuItem? ->
                    shareResult()
                    true
                }
            }.show()
        }
    }

    /**
     * Replaces the text rather than adding to it: each call shows only the lines it is given. For
     * example, "DNS Good" becomes a green paragraph, "Ping Bad" a red one, and any other line a
     * plain paragraph.
     */
    private fun appendData(newLines: List<String>) {
        lines.clear()
        lines.addAll(newLines)

        val string = StringBuilder()

        for (line in lines) {
            if (line.contains("Good")) {
                string.append("<p><font color=green>")
                string.append(line)
                string.append("</font>")
                string.append("</p>")
            } else if (line.contains("Bad")) {
                string.append("<p><font color=red>")
                string.append(line)
                string.append("</font>")
                string.append("</p>")
            } else {
                string.append("<p>")
                string.append(line)
                string.append("</p>")
            }
        }

        // Keeps the old text so the view scrolls only when a reply actually changes what is shown.
        val previousText = findViewCached<TextView>(R.id.diagnosticsTextView)!!.text.toString()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            findViewCached<TextView>(R.id.diagnosticsTextView)!!.setText(
                Html.fromHtml(string.toString(), Html.FROM_HTML_MODE_LEGACY)
            )
        } else {
            @Suppress("DEPRECATION")
            findViewCached<TextView>(R.id.diagnosticsTextView)!!.setText(Html.fromHtml(string.toString()))
        }

        if (findViewCached<TextView>(R.id.diagnosticsTextView)!!.text.toString() != previousText) {
            // Posted so that the scroll runs after the new text has been laid out and the bottom
            // is known.
            findViewCached<ScrollView>(R.id.scrollView)!!.post { scrollToBottom() }
        }
    }

    private fun scrollToBottom() {
        findViewCached<ScrollView>(R.id.scrollView)!!.fullScroll(View.FOCUS_DOWN)
    }

    /**
     * The body text carries only the serial number. The full report goes in the attached file,
     * which starts with a title line and a serial line followed by the displayed text.
     */
    private fun shareResult() {
        val subject =
            getString(R.string.MobileBridgeConfigurator) + " " + getString(R.string.NetworkDiagnostics)
        val text =
            getString(R.string.NetworkDiagnostics) + "\nBridge Serial Number: $bridgeSerialNumber" + "\n\n\n" + findViewCached<TextView>(R.id.diagnosticsTextView)!!.text
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.support_email)))
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, "Bridge Serial Number: $bridgeSerialNumber")
            // Lets the app chosen in the chooser read the FileProvider URI.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            putExtra(Intent.EXTRA_STREAM, getUri(text))
        }

        startActivity(
            Intent.createChooser(
                intent, getString(R.string.ShareNetworkDiagnostics)
            )
        )
    }

    /**
     * Writes the content to a text file named after the diagnostics title and serial number, then
     * returns a content URI for it. A null serial number appears as "null" in the name. A file
     * that already exists is overwritten.
     */
    private fun getUri(content: String): Uri {
        val directory = File(requireActivity().getExternalFilesDir(null), "LET")

        directory.mkdirs()

        val file = File(
            directory,
            "${getString(R.string.NetworkDiagnostics)} - $bridgeSerialNumber" + ".txt"
        )

        FileOutputStream(file).use { fos ->
            fos.write(content.toByteArray())
        }

        return FileProvider.getUriForFile(
            requireActivity(),
            "${requireActivity().applicationContext.packageName}.provider",
            file
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
        compositeDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }

    /**
     * If the fragment has no view, the non-local return gives null and nothing is cached. The cast
     * is unchecked, so an id that was cached under another type fails only where the result is
     * used.
     */
    private inline fun <reified T : View> findViewCached(viewId: Int): T? {
        return viewCache.getOrPut(viewId) {
            view?.findViewById<T>(viewId) ?: return null
        } as T
    }

    private enum class Status {
        PENDING,
        STARTED,
        RUNNING,
        DONE
    }
}
