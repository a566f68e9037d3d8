/*
 * Builds the pick list from the account's devices, keeping only camera-like ones with an attached
 * service status, sorted by name, followed by the passed viewports that have a composite. It then
 * loads the layout so that its panes start as the selection. The chosen panes live in one ordered
 * list that every row tap, select-all and deselect-all edits, and refresh pushes it to the adapter
 * as a throwaway layout. On save the panes are numbered by position and either returned to the
 * caller or, when there is no caller, written into the fetched layout and sent to the server.
 */
package com.lornelix.core.ui.layouts_tags.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.api.LayoutRepository
import app.ui.binding.AddCamerasBinding
import app.ui.layouts.tags.adapter.CameraSelectionAdapter
import app.util2.ServiceLocator
import app.viewsource.CameraSource
import com.google.gson.Gson
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.model.device.Viewport
import com.lornelix.core.model.layout.FullLayout
import com.lornelix.core.model.layout.LayoutConfiguration
import com.lornelix.core.model.layout.LayoutPane
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * Picks the cameras and viewports of a layout (extras "layoutId" and "viewports", the JSON list
 * of the account's viewports). The current panes come checked; Save returns the chosen panes, in
 * order, as a Parcelable list under "data_key". Started without a result (the layouts screen,
 * which reloads its layout when it comes back), Save stores the panes in the layout itself.
 */
class LayoutAddCamerasActivity : AppCompatActivity(), EenToolbar.Listener,
    CameraSelectionAdapter.CameraItemClickListener {

    private lateinit var binding: AddCamerasBinding
    private lateinit var adapter: CameraSelectionAdapter
    private val apiClient = LayoutRepository(ServiceLocator.apiComponentProvider.apiClient())
    private val compositeDisposable = CompositeDisposable()

    private var layoutId: String? = null
    private var layout: FullLayout? = null
    private var sources: List<CameraSource> = emptyList()
    private val selected = mutableListOf<LayoutPane>()
    /**
     * The search text; an empty query shows every row.
     */
    private var query = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddCamerasBinding.inflate(layoutInflater)
        setContentView(binding.root)

        layoutId = intent.getStringExtra(LAYOUT_ID_KEY)
        // An absent extra, or JSON that parses to null, leaves the viewport list empty, so only
        // devices are offered.
        val viewports = intent.getStringExtra(VIEWPORTS_KEY)
            ?.let { Gson().fromJson(it, Array<Viewport>::class.java)?.toList() }
            ?: emptyList()

        binding.toolbar.setListener(this)
        binding.toolbar.setHeaderText(getString(R.string.AddCameras))
        binding.toolbar.setTextButtonText(getString(R.string.Save))
        binding.toolbar.setShowBack(true)

        adapter = CameraSelectionAdapter(this, null)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        binding.selectAll.setOnClickListener {
            // Adds only visible rows not yet chosen, so pressing it twice adds no duplicates, and
            // rows hidden by the current search stay as they are.
            sources.filter { shouldShow(it) && !isSelected(it) }.forEach { selected += paneOf(it) }
            refresh()
        }
        binding.deselectAll.setOnClickListener {
            // Removes every pane matching a visible row, duplicates included, and leaves the panes
            // of filtered-out rows alone.
            sources.filter { shouldShow(it) }.forEach { source -> selected.removeAll { matches(it, source) } }
            refresh()
        }

        load(viewports)
    }

    private fun load(viewports: List<Viewport>) {
        binding.progressBar.visibility = View.VISIBLE
        compositeDisposable.add(
            apiClient.getDevices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ devices ->
                    sources = devices.filter { it.isCameraLike() && it.isServiceStatusAttached() }
                        .sortedBy { it.name }
                        .map { CameraSource(it, null) } +
                        viewports.filter { it.composite != null }.map { CameraSource(null, it) }
                    val id = layoutId
                    // Without a layout id there is nothing to preselect, so the list shows at
                    // once; otherwise the spinner stays until the layout arrives.
                    if (id == null) {
                        binding.progressBar.visibility = View.GONE
                        refresh()
                    } else {
                        loadLayout(id)
                    }
                }, {
                    // On a failed device fetch the spinner goes away but the list is not refreshed
                    // and stays empty.
                    binding.progressBar.visibility = View.GONE
                })
        )
    }

    private fun loadLayout(id: String) {
        compositeDisposable.add(
            apiClient.getLayout(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ layout ->
                    binding.progressBar.visibility = View.GONE
                    this.layout = layout
                    // The layout's panes replace whatever was chosen, keeping their order.
                    selected.clear()
                    layout.configuration?.panes?.let { selected.addAll(it) }
                    refresh()
                }, {
                    binding.progressBar.visibility = View.GONE
                    // A failed layout fetch still shows the list, with nothing preselected.
                    refresh()
                })
        )
    }

    /** Rebinds the rows, checked by the chosen panes, and the count. */
    private fun refresh() {
        // The adapter gets the check state from the panes of this layout, which is built fresh on
        // each call.
        adapter.submit(sources, FullLayout(id = layoutId, configuration = LayoutConfiguration(selected.toTypedArray(), null)))
        binding.selectedView.text = selected.size.toString()
    }

    /**
     * A device becomes a pane with its id and no composite, while a viewport also keeps its
     * composite id; matches uses that difference to tell the two apart.
     */
    private fun paneOf(source: CameraSource): LayoutPane =
        if (source.device != null) LayoutPane(cameras = arrayOf(source.deviceOrCameraId))
        else LayoutPane(cameras = arrayOf(source.deviceOrCameraId), composite_id = source.compositeId)

    /** Same test as the row's check: a camera by a pane without composite, a viewport by composite. */
    private fun matches(pane: LayoutPane, source: CameraSource): Boolean =
        if (source.device != null) pane.composite_id == null && pane.cameras?.firstOrNull() == source.deviceOrCameraId
        else pane.composite_id == source.compositeId

    private fun isSelected(source: CameraSource) = selected.any { matches(it, source) }

    override fun onClick(cameraOrViewport: CameraSource) {
        // Removes every matching pane, so a row chosen twice is cleared by one tap.
        if (isSelected(cameraOrViewport)) selected.removeAll { matches(it, cameraOrViewport) }
        else selected += paneOf(cameraOrViewport)
        refresh()
    }

    override fun shouldShow(cameraOrViewport: CameraSource): Boolean =
        query.isEmpty() || cameraOrViewport.displayName.lowercase(Locale.getDefault())
            .contains(query.lowercase(Locale.getDefault()))

    override fun onSearchQueryChange(value: String) {
        query = value
        // The query is read by shouldShow; the rows are redrawn without changing the selection.
        adapter.notifyDataSetChanged()
    }

    override fun onBackClick() {
        finish()
    }

    override fun onTextButtonClick() {
        // Pane ids become positions, e.g. the third chosen pane gets "2", so the saved order
        // follows the selection order.
        selected.forEachIndexed { index, pane -> pane.pane_id = index.toString() }
        val layout = layout
        val id = layoutId
        // Saving to the server needs the full layout. If it has not arrived yet, it is fetched and
        // this method runs again, this time past this branch.
        if (callingActivity == null && layout == null && id != null) {
            binding.progressBar.visibility = View.VISIBLE
            compositeDisposable.add(
                apiClient.getLayout(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ fetched ->
                        this.layout = fetched
                        onTextButtonClick()
                    }, { binding.progressBar.visibility = View.GONE })
            )
            return
        }
        // With a caller, or with a layout that has no configuration, the panes go back as the
        // result instead of to the server.
        if (callingActivity != null || layout?.configuration == null) {
            setResult(RESULT_OK, Intent().putParcelableArrayListExtra(DATA_KEY, ArrayList(selected)))
            finish()
            return
        }
        layout.configuration!!.panes = selected.toTypedArray()
        binding.progressBar.visibility = View.VISIBLE
        // The screen finishes only after the update succeeds; on failure it stays open with the
        // selection kept.
        compositeDisposable.add(
            apiClient.updateLayout(layout)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ finish() }, { binding.progressBar.visibility = View.GONE })
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes the requests still running, so their callbacks do not touch the
        // destroyed views.
        compositeDisposable.clear()
    }

    companion object {
        const val LAYOUT_ID_KEY = "layoutId"
        const val VIEWPORTS_KEY = "viewports"
        const val DATA_KEY = "data_key"
    }
}
