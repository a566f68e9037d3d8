/*
 * Edits one layout's name, aspect ratio, cameras per row, camera-title flag and camera panes, then
 * creates, updates or deletes it through LayoutRepository. The layout being edited lives in the
 * view model's layout LiveData, and the uiStatus LiveData drives the screen. Posting FETCH from
 * onCreate runs fetchData, which either loads the layout from the API or seeds a default one.
 * Every new layout value is rendered by bindLayout. Row clicks open picker screens whose results
 * onActivityResult writes back into that same layout object, and the toolbar text button sends it
 * as an update or a create depending on whether a layoutId was passed in.
 */
package com.lornelix.core.ui.layouts_tags.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.navigation.event.LayoutAddCamerasNavigationEvent
import app.navigation.event.SelectNavigationEvent
import app.navigation2.NavigatorKt.navigateForResult
import app.util2.ServiceLocator
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenToolbar
import com.lornelix.core.component.text_field.EenTextField
import app.ui.binding.ActivitySettingsBinding
import app.inputdialog.InputDialog
import com.lornelix.core.model.layout.FullLayout
import com.lornelix.core.model.layout.LayoutConfiguration
import com.lornelix.core.model.layout.LayoutPane
import com.lornelix.core.model.layout.LayoutSettings
import app.network.api.LayoutRepository
import com.lornelix.core.ui.layouts_tags.viewmodel.LayoutSettingsViewModel
import com.lornelix.core.ui.layouts_tags.viewmodel.LayoutSettingsViewModel.UI_STATUS
import com.lornelix.core.util.event.SelectEvent
import com.lornelix.mobotix.android.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class LayoutSettingsActivity : AppCompatActivity(), EenToolbar.Listener {
    private lateinit var binding: ActivitySettingsBinding

    private val viewModel: LayoutSettingsViewModel by viewModels()

    /**
     * Set only from the intent extra; non-null means an existing layout is being edited, which
     * switches the toolbar texts, shows the delete row and picks update over create.
     */
    private var layoutId: String? = null
    /**
     * Never read here except to pass it on unchanged to the add-cameras screen.
     */
    private var viewports: String? = null

    /**
     * Holds every API subscription so onDestroy can drop them and no result callback touches a
     * destroyed activity.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val apiClient: LayoutRepository =
        LayoutRepository(ServiceLocator.apiComponentProvider.apiClient())

    /**
     * Serves as both the values and the labels of the cameras-per-row picker, so the index of a
     * stored limit is its number minus one.
     */
    private val cameraRowLimit = arrayOf("1", "2", "3", "4", "5", "6")
    /**
     * While non-null, onBackPressed dismisses that dialog instead of leaving the screen.
     */
    private var inputDialogView: View? = null

    companion object {
        const val TAG = "LayoutSettingsActivity"

        const val LAYOUT_ID_KEY = "layoutId"
        const val VIEWPORTS_KEY = "viewports"

        /**
         * Request codes are 0, 1 and 2, and onActivityResult tells the three picker results apart
         * by them.
         */
        const val REQUEST_ASPECT_RATIO = 0
        const val REQUEST_MAX_CAMERAS = REQUEST_ASPECT_RATIO + 1
        const val REQUEST_ADD_CAMERAS = REQUEST_MAX_CAMERAS + 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before initView and the FETCH below, because both read layoutId.
        initExtras()

        binding.toolbar.headerText =
            getString(if (layoutId != null) R.string.LayoutSettings else R.string.NewLayout)
        binding.toolbar.setTextButtonText(getString(if (layoutId != null) R.string.Save else R.string.Add))
        binding.toolbar.setListener(this)

        initView()
        initViewModel()

        // postValue delivers FETCH later on the main thread, after initViewModel has registered
        // the observers, so onStatusChanged then calls fetchData.
        viewModel.uiStatus.postValue(UI_STATUS.FETCH)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the pending requests but leaves the container usable.
        compositeDisposable.clear()
    }

    /********************* init *********************/

    /*
    * Initialize extras
    * */
    private fun initExtras() {
        if (intent.extras != null) {
            if (intent.hasExtra(LAYOUT_ID_KEY)) {
                layoutId = intent.getStringExtra(LAYOUT_ID_KEY)
            }

            if (intent.hasExtra(VIEWPORTS_KEY)) {
                viewports = intent.getStringExtra(VIEWPORTS_KEY)
            }
        }
    }

    /*
   * Initialize view
   * */
    private fun initView() {
        binding.rowName.setListener(object : EenTextField.Listener {
            override fun onTextChanged(text: String) {
                // Writes straight into the current layout object, so the name is sent with the
                // next update or create without calling setValue.
                viewModel.layout.value?.name = text

                binding.toolbar.setTextBtnEnabled(true)
            }
        })
        binding.rowAspectRatio.setOnClickListener(::onAspectRatioClick)

        binding.rowMaxCameras.setOnClickListener(::onMaxCamerasClick)

        binding.rowShowCamerasTitle.setOnCheckedChangeListener(::onShowCamerasChanged)

        binding.rowAddCameras.setOnClickListener(::onAddCamerasClick)

        // Delete
        if (layoutId != null) {
            binding.rowDelete.visibility = View.VISIBLE
            binding.rowActionLabel.text = getString(R.string.DeleteLayout)

            binding.rowDelete.setOnClickListener(::onDeleteClick)
        }
    }

    /*
   * Initialize view model
   * */
    private fun initViewModel() {
        viewModel.uiStatus.observe(this, ::onStatusChanged)
        viewModel.layout.observe(this, ::bindLayout)
    }

    /********************* UI logic *********************/

    /*
   * Show content
   * */
    private fun showContent() {
        binding.content.visibility = View.VISIBLE
        binding.progressBar.visibility = View.GONE

        // The save button starts disabled after content appears and is enabled again by the edit
        // handlers.
        binding.toolbar.setTextBtnEnabled(false)
    }

    /*
   * Show loader
   * */
    private fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    /*
   * Hide loader
   * */
    private fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    /********************* ACTIONS *********************/

    // create
    private fun createLayout() {
        // setValue runs the observer at once, so the progress bar shows before the request starts.
        viewModel.uiStatus.value = UI_STATUS.LOADING

        // On success the local layout value is passed on, not anything the server returns.
        compositeDisposable.add(apiClient.createLayout(viewModel.layout.value!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onCreateSuccess(viewModel.layout.value!!) },
                ::onCreateError)
        )
    }

    // fetch
    private fun fetchData() {
        // For an existing layout the content is hidden until onFetchSuccess sets READY, and the
        // result arrives on the main thread.
        if (layoutId != null) {
            binding.content.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE

            val disposable = apiClient.getLayout(layoutId!!)
                .map { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onFetchSuccess, ::onFetchError)

            // addTo hands back the same disposable, so this returns whenever a fetch was started,
            // and the default layout below is only built for a new layout.
            if (disposable.addTo(compositeDisposable) != null) return
        }

        // The default uses the same settings bindLayout fills in, and setting it triggers
        // bindLayout through the observer.
        viewModel.layout.value = FullLayout(name = "New Layout",
            types = arrayOf("desktop"),
            configuration = LayoutConfiguration(emptyArray(),
                LayoutSettings("3", "", false, false, "0.5625")))
    }

    // delete
    private fun deleteLayout() {
        // Unlike create and update, LOADING is posted, so the loader appears on a later
        // main-thread pass.
        viewModel.uiStatus.postValue(UI_STATUS.LOADING)

        compositeDisposable.add(apiClient.deleteLayout(layoutId!!)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onDeleteComplete() },
                ::onDeleteError)
        )
    }

    private fun updateLayout() {
        viewModel.uiStatus.value = UI_STATUS.LOADING

        // The !! calls assume a layout has been bound; bindLayout always leaves settings non-null,
        // so the settings !! only fails if nothing was bound.
        val layout = viewModel.layout.value!!
        // A fresh FullLayout is sent that copies only id, name, types, panes and the four named
        // settings fields.
        compositeDisposable.add(apiClient.updateLayout(FullLayout(id = layout.id,
            name = layout.name,
            types = layout.types,
            configuration = LayoutConfiguration(layout.configuration?.panes,
                LayoutSettings(layout.configuration?.settings!!.camera_row_limit,
                    camera_border = layout.configuration?.settings!!.camera_border,
                    camera_name = layout.configuration?.settings!!.camera_name,
                    camera_aspect_ratio = layout.configuration?.settings!!.camera_aspect_ratio)))
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onUpdateSuccess() }, { onUpdateError(it) })
        )
    }

    /********************* COMPLETE *********************/

    /*
  * Complete create
  * */
    private fun onCreateSuccess(layout: FullLayout) {
        Toast.makeText(this, "Layout Successfully Created", Toast.LENGTH_LONG).show()

        // Cleared so the closing step is not swallowed by the dialog check in onBackPressed.
        inputDialogView = null

        finish()
    }

    /*
   * Complete update
   * */
    private fun onUpdateSuccess() {
        Toast.makeText(this, "Layout Successfully Updated", Toast.LENGTH_LONG).show()

        inputDialogView = null

        // Goes through the override below, which closes the activity now that inputDialogView is
        // null.
        onBackPressed()
    }

    /*
    * Complete fetch
    * */
    private fun onFetchSuccess(layout: FullLayout) {
        // READY shows the content, then setting the layout runs bindLayout.
        viewModel.uiStatus.value = UI_STATUS.READY
        viewModel.layout.value = layout
    }

    /*
   * Complete delete
   * */
    private fun onDeleteComplete() {
        // No toast here; leaving goes through the dialog check in onBackPressed.
        onBackPressed()
    }

    /********************* ERRORS *********************/

    /*
   * Error create
   * */
    private fun onCreateError(e: Throwable) {
        hideLoader()
        Toast.makeText(this, "Layout could not be created", Toast.LENGTH_LONG).show()
    }

    /*
   * Error update
   * */
    private fun onUpdateError(e: Throwable) {
        hideLoader()
        Toast.makeText(this, "Layout could not be updated", Toast.LENGTH_LONG).show()
    }

    /*
   * Error fetch
   * */
    private fun onFetchError(e: Throwable) {
        hideLoader()
        Toast.makeText(this, "Layout could not be loaded", Toast.LENGTH_LONG).show()
    }

    /*
   * Error delete
   * */
    private fun onDeleteError(e: Throwable) {
        hideLoader()
    }

    /********************* HANDLERS ************************/

    /*
   * Handle bind layout
   * */
    private fun bindLayout(layout: FullLayout) {
        // Defaults are written into the layout object itself, so later edits and the update
        // request see them.
        if (layout.configuration?.settings == null) {
            // The default aspect ratio "0.5625" is the value the picker pairs with "16:9". A missing
            // configuration is made, keeping the panes there are.
            layout.configuration = LayoutConfiguration(layout.configuration?.panes, LayoutSettings("3", "", false, false, "0.5625"))
        }

        // Each remaining field is defaulted on its own when settings exist but lack it, for
        // example a fetched layout with no row limit gets "3".
        if (layout.configuration?.settings?.camera_aspect_ratio == null) {
            layout.configuration?.settings?.camera_aspect_ratio = "0.5625"
        }

        if (layout.configuration?.settings?.camera_row_limit == null) {
            layout.configuration?.settings?.camera_row_limit = "3"
        }

        if (layout.configuration?.settings?.camera_name == null) {
            layout.configuration?.settings?.camera_name = true
        }

        binding.rowName.setValue(layout.name ?: "")

        binding.rowAspectRatio.setValue(FullLayout.getAspectRatio(layout.configuration?.settings?.camera_aspect_ratio))

        binding.rowMaxCameras.setValue(layout.configuration?.settings?.camera_row_limit)

        // setChecked here can fire onShowCamerasChanged; the isPressed check there keeps this from
        // enabling save.
        binding.rowShowCamerasTitle.setChecked(layout.configuration?.settings?.camera_name ?: true)

        // With no panes the safe call yields null and the row shows the text "null".
        binding.rowAddCameras.setValue(layout.configuration?.panes?.size.toString())
    }

    /********************* EVENT HANDLERS *******************/

    /*
   * Handle status changed
   * */
    private fun onStatusChanged(status: UI_STATUS?) {
        // Reacts only to status changes; the layout itself is rendered by bindLayout.
        when (status) {
            UI_STATUS.FETCH -> fetchData()
            UI_STATUS.LOADING -> showLoader()
            UI_STATUS.READY -> showContent()
            null -> {}
        }
    }

    /********************** CLICK HANDLERS ***********************/

    /*
   * Handle aspect ratio click
   * */
    private fun onAspectRatioClick(view: View) {
        // Any stored ratio that does not map to "16:9" preselects the second entry.
        val isSixteenByNine =
            FullLayout.getAspectRatio(viewModel.layout.value?.configuration?.settings?.camera_aspect_ratio) == "16:9"

        navigateForResult(SelectNavigationEvent.SelectEnter(getString(R.string.CameraAspectRatio),
            arrayOf("0.5625", "0.75"),
            arrayOf("16:9", "4:3"),
            if (isSixteenByNine) 0 else 1,
            REQUEST_ASPECT_RATIO), this, REQUEST_ASPECT_RATIO)

        binding.toolbar.setTextBtnEnabled(true)
    }

    /*
   * Handle max cameras click
   * */
    private fun onMaxCamerasClick(view: View) {
        // The local shadows the field, so the field is reached through this; the !! assumes
        // bindLayout has set a row limit.
        val cameraRowLimit = viewModel.layout.value?.configuration?.settings?.camera_row_limit!!

        // For example a stored "3" preselects index 2, which is "3" in the list; a value outside
        // "1" to "6" gives an index outside the list.
        navigateForResult(SelectNavigationEvent.SelectEnter(getString(R.string.MaxCamerasPerRow),
            this.cameraRowLimit,
            this.cameraRowLimit,
            Integer.parseInt(cameraRowLimit) - 1,
            REQUEST_MAX_CAMERAS), this, REQUEST_MAX_CAMERAS)

        binding.toolbar.setTextBtnEnabled(true)
    }

    /*
   * Handle add cameras click
   * */
    private fun onAddCamerasClick(view: View) {
        navigateForResult(LayoutAddCamerasNavigationEvent.Enter(layoutId, viewports),
            this,
            REQUEST_ADD_CAMERAS)

        binding.toolbar.setTextBtnEnabled(true)
    }

    /*
   * Handle show cameras changed
   * */
    private fun onShowCamerasChanged(button: CompoundButton, checked: Boolean) {
        viewModel.layout.value?.configuration?.settings?.camera_name = checked

        // Only a user press enables saving; programmatic changes from bindLayout still update the
        // flag but not the button.
        if (button.isPressed) {
            binding.toolbar.setTextBtnEnabled(true)
        }
    }

    /*
   * Handle delete click
   * */
    private fun onDeleteClick(view: View) {
        EenAlertDialog.Builder(view.context)
            .setBody(R.string.DeleteLayoutConfirmation)
            .setCancelButton(R.string.Cancel)
            .setNegativeButton(R.string.Delete) {
                deleteLayout()
            }.show()
    }

    /********************* CLICK *********************/

    /**
     * Handle back click
     * */
    override fun onBackClick() {
        onBackPressed()
    }

    /**
     * Handle text button click
     * */
    override fun onTextButtonClick() {
        // Both paths send the layout object the rows have been editing.
        if (layoutId != null) {
            updateLayout()
        } else {
            createLayout()
        }
    }

    /********************* RESULTS *********************/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Nothing to update if no layout is loaded, so a result that arrives before one is bound
        // is dropped.
        val layout = viewModel.layout.value ?: return

        when (requestCode) {
            REQUEST_ASPECT_RATIO -> {
                // A cancelled picker returns no data, so the cast yields null and the setting is
                // left as it was.
                val selection = data?.getSerializableExtra("data_key") as? SelectEvent

                if (selection != null) {
                    layout.configuration?.settings?.camera_aspect_ratio = selection.extra
                }
            }
            REQUEST_MAX_CAMERAS -> {
                val selection = data?.getSerializableExtra("data_key") as? SelectEvent

                if (selection != null) {
                    layout.configuration?.settings?.camera_row_limit = selection.extra
                }
            }
            REQUEST_ADD_CAMERAS -> {
                val panes: List<LayoutPane>? =
                    data?.getParcelableArrayListExtra("data_key")

                if (panes != null) {
                    // Replaces the whole pane list with the one returned by the add-cameras
                    // screen.
                    layout.configuration?.panes = panes.toTypedArray()
                }
            }
        }

        // Reassigning the same object still notifies LiveData observers, so bindLayout redraws the
        // rows with the new values.
        viewModel.layout.value = layout
    }

    override fun onBackPressed() {
        // Back first closes an open input dialog and stays on the screen; only a second back, or a
        // callback that cleared the field, leaves.
        if (inputDialogView != null) {
            InputDialog.dismiss(this, inputDialogView!!)
            inputDialogView = null

            return
        }

        super.onBackPressed()
    }
}
