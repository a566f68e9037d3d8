/*
 * Keeps a rolling log of the newest 20 timestamped lines and writes them into a TextView. Access
 * to the line list is synchronized, and the text is set on the UI thread, so addLine can be called
 * from any thread.
 */
package app.inputdialog.log

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogPanel(
    val activity: Activity,
    private val textView: TextView,
    button: Button,
    guideline: Guideline,
    private val lines: MutableList<String> = mutableListOf()
) {
    private val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)

    init {
        (guideline.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The guideline is moved to 100 percent of its parent.
            guidePercent = 1.0f

        }.also(guideline::setLayoutParams)

        // clear button
        button.setOnClickListener {
            // After clearing, addLine logs "Clear", so the panel shows one line instead of going
            // blank.
            synchronized(lines) {
                lines.clear()
            }
            addLine("Clear")
        }
    }

    fun addLine(newLine: String) {
        val builder = StringBuilder()
        synchronized(lines) {
            lines.add("${dateFormat.format(Date())}: $newLine")
            // Once a 21st line arrives, the oldest is dropped, keeping at most 20 lines.
            if (lines.size > 20)
                lines.removeAt(0)
            lines.forEach {
                builder.append(it)
                builder.append("\n")
            }
        }
        // The builder is filled while the lock is held, so the UI thread only reads a finished
        // snapshot.
        activity.runOnUiThread {
            textView.text = builder
        }

    }
}
