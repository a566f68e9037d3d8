/*
 * Shows a list of key/value choices passed in the launching Intent and returns the picked one to
 * the caller as an activity result. onCreate rebuilds an ordered map from the parallel "keys" and
 * "values" arrays, then hands it and the preselected index to SelectAdapter. A click reported by
 * the adapter wraps the key, value, index and request code in a SelectEvent, sets it as the result
 * and leaves through onBackPressed.
 */
package com.lornelix.core.component.select

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lornelix.core.component.EenToolbar
import app.ui.stickyheader.SpacingItemDecoration
import app.util2.DimensionUtils
import com.lornelix.core.util.event.SelectEvent
import com.lornelix.mobotix.android.R

class SelectActivity : AppCompatActivity(), SelectAdapter.OnItemClickListener, EenToolbar.Listener {
    /**
     * Iteration order follows the keys array, so list positions match the indices the caller uses.
     */
    private lateinit var items: LinkedHashMap<String, String>
    private var selectedIndex: Int? = null
    private var returnCode: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select)

        intent.extras?.let {
            val toolbar = findViewById<EenToolbar>(R.id.toolbar)
            val title = intent.getStringExtra("title") ?: ""
            toolbar.setHeaderText(title)
            toolbar.setListener(this)
            val keys = intent.getSerializableExtra("keys") as Array<String>
            val values = intent.getSerializableExtra("values") as Array<String>
            // The same code is later passed to setResult as the result code; it is 0 when the
            // extra is missing.
            returnCode = intent.getIntExtra("code", 0)
            items = LinkedHashMap<String, String>()
            // Pairs entries by position, so values must be at least as long as keys: keys [a, b]
            // with values [x, y] gives {a=x, b=y}. A repeated key keeps its first position but
            // takes the later value.
            for (index in keys.indices) {
                items[keys[index]] = values[index]
            }
            // This is -1 when no "index" extra is given.
            selectedIndex = intent.getIntExtra("index", -1)
        }
        // The Intent must carry extras; otherwise selectedIndex stays null and the !! throws.
        val selectAdapter = SelectAdapter(this, this, selectedIndex!!)
        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(
            SpacingItemDecoration(0, 0, 0, DimensionUtils.dpToPx(2))
        )
        findViewById<RecyclerView>(R.id.recycler_view).adapter = selectAdapter
        selectAdapter.setItems(items)
    }

    override fun onItemClicked(key: String, value: String, index: Int) {
        returnCode?.let {
            val intent = Intent()
            intent.putExtra("data_key", SelectEvent(key, value, index, it))
            setResult(it, intent)
            onBackPressed()
        }
    }

    override fun onBackClick() {
        onBackPressed()
    }

    companion object {
        /**
         * This is the extra name under which onItemClicked stores the SelectEvent for the caller
         * to read.
         */
        const val DATA_KEY = "data_key"
    }
}
