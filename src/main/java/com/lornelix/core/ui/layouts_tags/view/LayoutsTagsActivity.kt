/*
 * Shows a grid of camera previews filtered by a strip of chips, in one of three modes chosen by
 * the TYPE_KEY extra: tags, layouts or responder. onCreate runs its init steps in a fixed order,
 * and then the view model's LiveData drives the screen. chipTexts rebuilds the chips, and a chip
 * click sets selectedChip. That filters devices into filteredDevices, which is copied to
 * searchedDevices, and that list refreshes the adapter or shows an empty state. A
 * WebSocketManager, connected in onResume and disconnected in onPause, feeds device, viewport,
 * motion and layout updates back in and is told which device ids are on screen. Touches below the
 * grid's top drive pinch zoom and chip swipes, which edit mode blocks while it enables
 * drag-and-drop.
 */
package com.lornelix.core.ui.layouts_tags.view

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.lornelix.core.SideMenuController
import com.lornelix.core.component.EenAlertDialog
import com.lornelix.core.component.EenChip
import com.lornelix.core.component.EenEmptyState
import com.lornelix.core.component.EenListPopupWindow
import com.lornelix.core.component.EenToolbar
import app.ui.stickyheader.SpacingItemDecoration
import com.lornelix.core.component.events.ToolbarEvent
import com.lornelix.core.data_manager.SessionManager
import app.ui.binding.NewVmsLayoutsBinding
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.device.Viewport
import com.lornelix.core.model.layout.ChipText
import com.lornelix.core.model.layout.DevicePane
import com.lornelix.core.model.layout.FullLayout
import com.lornelix.core.model.layout.InitialTags
import com.lornelix.core.model.layout.LayoutPreference
import com.lornelix.core.model.search.SearchContainer
import com.lornelix.core.model.search.SearchItem
import com.lornelix.core.network.WebSocketManager
import app.util.WindowSecurity
import history.browser.util.DateTimeUtil
import com.lornelix.core.ui.layouts_tags.util.OnGestureTouchListener
import app.ui.layouts.tags.adapter.TagsAdapter
import com.lornelix.core.ui.layouts_tags.viewmodel.LayoutsViewModel
import com.lornelix.core.ui.layouts_tags.viewmodel.LayoutsViewModel.LoadingStatus
import com.lornelix.core.ui.search.SearchDialogFragment
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import com.lornelix.core.util.DoubleClickGuard
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.core.util.FirebaseEventsUtil.EventType
import com.lornelix.core.util.Permissions
import app.navigation2.NavigatorKt.navigateFrom
import app.navigation.event.LayoutAddCamerasNavigationEvent
import app.navigation.event.CameraSettingsNavigationEvent
import app.navigation.event.DeepLink
import app.navigation.event.LayoutSettingsNavigationEvent
import app.navigation.event.HistoryBrowserNavigationEvent
import app.briderio.renderer.BriderioRenderer
import com.lornelix.core.websocket.Annotation
import com.lornelix.core.websocket.WebSocketDeviceResponse
import com.lornelix.core.websocket.WebSocketLayoutResponse
import com.lornelix.core.websocket.WebSocketViewportResponse
import com.lornelix.mobotix.android.R
import com.google.android.material.chip.Chip
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

/**
 * Implements three listener interfaces: web socket pushes from WebSocketManager, grid cell clicks
 * from TagsAdapter, and item picks from SearchDialogFragment.
 */
class LayoutsTagsActivity : AppCompatActivity(),
    WebSocketManager.OnWebSocketUpdate,
    TagsAdapter.OnItemClickListener,
    SearchDialogFragment.Listener {

    /**
     * Intent extra keys, plus the three values of TYPE_KEY (LAYOUTS_KEY, TAGS_KEY, RESPONDER_KEY)
     * that activityType is compared against throughout.
     */
    companion object {
        const val TAG = "LayoutsActivity"
        const val TYPE_KEY = "type"
        const val LAYOUTS_KEY = "layouts"
        const val TAGS_KEY = "tags"
        const val RESPONDER_KEY = "responder"
        const val ACTIVE_ACCOUNT_ID_KEY = "activeAccountId"
        const val LAYOUT_LIST_KEY = "layoutList"
        const val VERSION_KEY = "version"
        const val DEEP_LINK_KEY = "deep_link"
    }

    /**
     * Turns grid gestures into zoom changes or chip switches. Every action checks
     * editLayoutVisible.value == false, so a null value, before anything has been posted, blocks
     * gestures just as edit mode does.
     */
    inner class LayoutsGestureTouchListener : OnGestureTouchListener(this@LayoutsTagsActivity) {
        override fun onZoomIn() {
            if (viewModel.editLayoutVisible.value == false) {
                FirebaseEventsUtil.logEvent(EventType.LAYOUT_PINCH_TO_ZOOM)
                viewModel.zoomIn()
            }
        }

        override fun onZoomOut() {
            if (viewModel.editLayoutVisible.value == false) {
                FirebaseEventsUtil.logEvent(EventType.LAYOUT_PINCH_TO_ZOOM)
                viewModel.zoomOut()
            }
        }

        override fun onSwipeNext() {
            if (viewModel.editLayoutVisible.value == false && chips.isNotEmpty()) {
                // indexOfFirst gives -1 when no chip is checked, so nextIndex is 0 and the first
                // chip is picked. With 4 chips and index 3 checked, nextIndex 4 is clamped back to
                // 3.
                val nextIndex = chips.indexOfFirst { it.isChecked } + 1
                // stay on the last chip when already at the end
                chips[if (nextIndex >= chips.size) chips.size - 1 else nextIndex].run {
                    // performClick runs the chip's own listener from fillChips, which logs the
                    // event and calls viewModel.onChipClicked; the strip is then scrolled so the
                    // chip is in view.
                    performClick()
                    fixChipLayoutsPosition(this)
                    FirebaseEventsUtil.logEvent(EventType.LAYOUT_CHIPS_SCROLL)
                }
            }
        }

        override fun onSwipePrevious() {
            if (viewModel.editLayoutVisible.value == false && chips.isNotEmpty()) {
                // With no chip checked this is -2 and it is clamped to 0. With index 0 checked it
                // is -1, which also maps to 0.
                val prevIndex = chips.indexOfFirst { it.isChecked } - 1
                // stay on the first chip when already at the start
                chips[if (prevIndex >= 0) prevIndex else 0].run {
                    performClick()
                    fixChipLayoutsPosition(this)
                    FirebaseEventsUtil.logEvent(EventType.LAYOUT_CHIPS_SCROLL)
                }
            }
        }
    }

    /**
     * Inflated at the start of onCreate; every init method and observer reads it, so nothing may
     * run before that line.
     */
    private lateinit var binding: NewVmsLayoutsBinding
    /**
     * Obtained through viewModels(), so it lives in the activity's ViewModelStore and its LiveData
     * values outlast a recreated activity.
     */
    private val viewModel: LayoutsViewModel by viewModels()

    /**
     * Created in initRecyclerView, which onCreate skips when no account id is found; onPause and
     * onResume therefore check isInitialized first.
     */
    private lateinit var webSocketManager: WebSocketManager
    private var activeAccountId: String? = null
    /**
     * Stays TAGS_KEY unless the TYPE_KEY extra holds a value.
     */
    private var activityType: String = TAGS_KEY
    private var layoutList: Array<String>? = null
    /**
     * Built in initDragDropGestures and attached to the grid only while editLayoutVisible is true.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    /**
     * Set in initGestures; dispatchTouchEvent forwards grid-area touches to it.
     */
    private lateinit var gestureCallback: OnGestureTouchListener

    /**
     * True from ACTION_DOWN to ACTION_UP on the chips strip; while it is set, dispatchTouchEvent
     * does not pass events to the grid gesture listener.
     */
    private var isChipsScrolling: Boolean = false

    // compositeDisposable will clear subscriptions in onDestroy()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Gets the first chance to handle back presses and shares compositeDisposable with this
     * activity.
     */
    private lateinit var sideMenuController: SideMenuController
    private lateinit var tagsAdapter: TagsAdapter

    /**
     * Built from the DEEP_LINK_KEY extra in initExtras and navigated to once in onCreate.
     */
    private var deeplink: DeepLink? = null

    // Store layout chips
    private val chips = mutableListOf<Chip>()

    // Store layout chips with its <layoutId, Chip>
    private val chipsMap = mutableMapOf<String, Chip>()

    /**
     * While true, onResume and the three web socket layout handlers skip their layout refetch and
     * rename.
     */
    private var largeCamerasNumber: Boolean = true

    // Store web_sockets raw data
    private var webSocketsData: String? = null

    // Gesture control
    private val gestureControlLocation = IntArray(2)

    /**
     * Replaced in initInitialTags with localized labels. It is passed to the view model for tag
     * data and compared with the selected chip text.
     */
    private var initialTags: InitialTags = InitialTags()

    private val toolbarListener = object : EenToolbar.Listener {
        override fun onSearchClick(eenToolbar: EenToolbar) {
            // Only camera-like devices attached to service status are included. With 25 or fewer
            // the list is shown inline; above that, or when devices are not loaded yet,
            // DownloadableCameras is used instead. For example, 30 cameras give
            // DownloadableCameras.
            val cameras = viewModel.devices.value
                ?.filter { it.isCameraLike() && it.isServiceStatusAttached() }
                ?.map { SearchItem.Camera(it) }
            val camerasContainer: SearchContainer<SearchItem.Camera> =
                if (cameras != null && cameras.size <= 25) {
                    SearchContainer.Cameras(cameras)
                } else {
                    SearchContainer.DownloadableCameras()
                }
            when (activityType) {
                TAGS_KEY -> {
                    // Tags mode offers every chip's text, taken from chips, as a second search
                    // section.
                    val containers = listOf(
                        camerasContainer,
                        SearchContainer.Texts(
                            R.string.Tags,
                            chips.map { SearchItem.Text(data = it.text.toString()) }
                        )
                    )
                    SearchDialogFragment.newInstance(containers)
                        .show(supportFragmentManager, "SearchDialogFragment")
                }
                LAYOUTS_KEY -> {
                    // Layouts mode takes names from chipsMap, so chips without a layoutId are not
                    // offered.
                    val containers = listOf(
                        camerasContainer,
                        SearchContainer.Texts(
                            R.string.Layouts,
                            chipsMap.map { SearchItem.Text(data = it.value.text.toString()) }
                        )
                    )
                    SearchDialogFragment.newInstance(containers)
                        .show(supportFragmentManager, "SearchDialogFragment")
                }
                RESPONDER_KEY -> {
                    // Responder search is skipped when devices are not loaded yet. It lists only
                    // shared responder cameras that have an owner name, sorted by owner, and has
                    // no text section.
                    val devices = viewModel.devices.value ?: return
                    val containers = listOf(
                        SearchContainer.Cameras(
                            devices
                                .filter { it.isShared == 1 && it.responderCamera == 1 && it.ownerAccountName != null }
                                .sortedBy { it.ownerAccountName }
                                .map { SearchItem.Camera(it) }
                        )
                    )
                    SearchDialogFragment.newInstance(containers)
                        .show(supportFragmentManager, "SearchDialogFragment")
                }
                else -> throw IllegalStateException(
                    "Illegal activity type: $activityType in LayoutsTagsActivity.kt. Legal types: layouts,tags or responder"
                )
            }
        }

        // Responder mode hides the more button in initView and has no branch here.
        override fun onMoreClick(view: View) {
            when (activityType) {
                LAYOUTS_KEY -> onMoreButtonClickedOnLayouts(view)
                TAGS_KEY -> onMoreButtonClickedOnTags(view)
            }
            // Leaves edit mode whenever the more menu opens. postValue applies later on the main
            // thread, so an EditLayout pick made afterwards still turns edit mode on.
            viewModel.editLayoutVisible.postValue(false)
        }

        override fun onMenuClick() {
            sideMenuController.openDrawer()
        }

        override fun onSearchQueryChange(value: String) {
            viewModel.onSearchChanged(value)
        }
    }

    /**
     * The view model maps zoom level and orientation to a column count. The adapter is told that
     * count, and a fresh GridLayoutManager with that many columns re-lays the grid.
     */
    private fun convertZoom(
        orientation: Any,
        spanCount: Int,
        tagsAdapter: TagsAdapter,
        aspectRatio: String = "16:9"
    ) {
        val columns = viewModel.getZoomFromOrientation(orientation, spanCount)
        tagsAdapter.setZoomLevel(columns)
        // A new manager is made on every call; updateCurrentVisibleDeviceList casts the current
        // one back to GridLayoutManager.
        binding.recyclerView.layoutManager = GridLayoutManager(this, columns)
    }

    /**
     * Wires the toolbar, empty state and edit-mode buttons, and returns the binding through the
     * final `this`.
     */
    private fun initView() =
        binding.run {
            toolbar.setListener(toolbarListener)
            when (activityType) {
                TAGS_KEY -> toolbar.setHeaderText(getString(R.string.Tags))
                LAYOUTS_KEY -> toolbar.setHeaderText(getString(R.string.Layouts))
                RESPONDER_KEY -> {
                    toolbar.setHeaderText(getString(R.string.FirstResponder))
                    // The responder toolbar has no more button, matching onMoreClick, which has no
                    // responder branch.
                    toolbar.setShowMore(false)
                }
            }
            // Opens add-cameras for the selected chip's layout; it does nothing when that chip has
            // no layoutId.
            emptyState.setButtonClickListener {
                val layoutId = viewModel.selectedChip.value?.layoutId
                if (layoutId != null) {
                    navigateFrom(LayoutAddCamerasNavigationEvent.Enter(layoutId, null), this@LayoutsTagsActivity)
                }
            }
            buttonEditModeCancel.setOnClickListener { viewModel.cancelEditMode() }
            buttonEditModeSave.setOnClickListener {
                // Edit mode is closed first. updateLayout then gets a lambda that reads the
                // adapter's device at each position, so the saved order is the order left by
                // drag-and-drop.
                viewModel.editLayoutVisible.postValue(false)
                viewModel.updateLayout { position -> tagsAdapter.getDevice(position) }
            }

            toolbar.setShowBack(false)
            toolbar.setShowMenu(true)

            this
        }

    /**
     * Chain of observers. Chips set selectedChip, which filters devices into filteredDevices; that
     * is copied to searchedDevices, which updates the grid, empty states, zoom and visible-device
     * reporting. The callbacks only run once the activity is started, which is after onCreate has
     * created tagsAdapter and itemTouchHelper.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initViewModel() {
        viewModel.chipTexts.observe(this) {
            // Marks the screen ready before rebuilding. fillChips then selects a chip, which
            // starts filtering and sets LOADING again.
            viewModel.loadingStatus.value = LoadingStatus.READY
            fillChips(it)
        }
        viewModel.preference.observe(this) {
            if (it != null) {
                updatePreferences(it)
            }
        }
        viewModel.shouldNotifyDataSetChanged.observe(this) {
            if (it) {
                // Full rebind of every cell when the view model asks for it.
                tagsAdapter.notifyDataSetChanged()
            }
        }
        viewModel.layoutSuccessfullyUpdated.observe(this) {
            if (it) {
                Toast.makeText(this, getString(R.string.LayoutSuccessfullyUpdated), Toast.LENGTH_LONG).show()
            }
        }
        // A null position is ignored. Otherwise the position indexes searchedDevices, the list the
        // adapter shows, and that pane opens in the history browser with no start time, the same
        // as openLiveVideo.
        viewModel.singleTapEventPosition.observe(this) { position ->
            if (position == null) return@observe
            viewModel.searchedDevices.value?.let { panes ->
                val pane = panes[position]
                navigateFrom(
                    HistoryBrowserNavigationEvent.Enter(
                        pane.device.id,
                        pane.device.timezoneOffset,
                        pane.device.name,
                        pane.compositeId,
                        viewModel.getViewportAsString(pane.device.id),
                        null,
                        Permissions(pane.device.permissions).canViewHistory(),
                        Permissions(pane.device.permissions).canViewLive()
                    ), this)
            }
        }
        viewModel.selectedChip.observe(this) {
            // Each chip change filters devices for the current mode.
            setFilteredDevicesBasedOnActivityType(it)
        }
        viewModel.filteredDevices.observe(this) {
            // postValue delivers on a later main-thread pass, so the searchedDevices observer runs
            // after this callback returns.
            viewModel.searchedDevices.postValue(it)
        }
        viewModel.devices.observe(this) { devices ->
            viewModel.selectedChip.value?.let { setFilteredDevicesBasedOnActivityType(it) }
            viewModel.setCoreHolderTags(devices)
            FirebaseEventsUtil.logDevicesCount(devices.size)
        }
        viewModel.layouts.observe(this) {
            // Any change to the layouts list rebuilds the chip texts, which in turn rebuilds the
            // chip views.
            viewModel.updateChips(initialTags)
        }
        viewModel.loadingStatus.observe(this) {
            when (it) {
                // A null status counts as loading. Statuses other than LOADING and READY leave the
                // loader as it is.
                null, LoadingStatus.LOADING -> showLoader()
                LoadingStatus.READY -> hideLoader()
                else -> {}
            }
        }
        viewModel.selectedLayout.observe(this) {
            // Switching layout lets the view model pick the zoom that goes with that layout.
            viewModel.zoomOnSelectedLayout()
        }
        viewModel.zoom.observe(this) {
            // Only 1 and 2 pass through; any other value, such as 0, 3 or 5, becomes 3.
            val zoom = if (it < 1 || it > 2) 3 else it
            convertZoom(resources.configuration.orientation, zoom, tagsAdapter)
        }
        viewModel.editLayoutVisible.observe(this) { action ->
            tagsAdapter.setEditMode(action)
            if (action == true) {
                binding.editModeLayouts.visibility = View.VISIBLE
                // Attaching the helper turns on drag-and-drop; attachToRecyclerView(null) turns it
                // off again.
                itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            } else {
                binding.editModeLayouts.visibility = View.GONE
                itemTouchHelper.attachToRecyclerView(null)
            }
        }
        // New viewports are written into the current filtered panes in place; the adapter is not
        // refreshed here.
        viewModel.viewports.observe(this) { viewports ->
            viewModel.filteredDevices.value?.let { updateDevicePanesViewports(it, viewports) }
        }
        // Empty or null lists set LOADING, but the empty-state helpers below set READY again.
        // Empty tags or responder results show NO_RESULT, and an empty layout shows
        // NO_CAMERAS_IN_LAYOUT.
        viewModel.searchedDevices.observe(this) { list ->
            binding.emptyState.visibility = View.GONE
            viewModel.loadingStatus.value = if (list.isNullOrEmpty()) {
                LoadingStatus.LOADING
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                LoadingStatus.READY
            }
            if (isNoResultsFound()) {
                updateNoCamerasMessageInTagsAndResponder()
            } else if (isLayoutEmpty()) {
                updateNoCamerasMessageInLayout()
            }
            if (list != null) {
                val aspectRatio = getAspectRatio()
                convertZoom(
                    resources.configuration.orientation,
                    viewModel.zoom.value!!,
                    tagsAdapter,
                    aspectRatio
                )
                // Viewports are applied to the panes before refresh, so the cells get them on
                // their first bind.
                viewModel.viewports.value?.let { viewports ->
                    updateDevicePanesViewports(list, viewports)
                }
                // Needs selectedChip to be set, because isTitleVisible dereferences it with !!.
                tagsAdapter.refresh(list, aspectRatio, isTitleVisible())
            }
            // Runs on every list change, so the web socket follows a new chip or search even
            // without a scroll.
            updateCurrentVisibleDeviceList()
        }
    }

    private fun initDragDropGestures() {
        // The callback works on tagsAdapter, so this must run after initRecyclerView.
        itemTouchHelper = ItemTouchHelper(ItemDragAndDrop(tagsAdapter).createCallback())
    }

    /**
     * Returns null without reading anything when there are no extras. activeAccountId then stays
     * null, and onCreate finishes.
     */
    private fun initExtras() = intent.extras?.let { extras ->

        if (intent.hasExtra(TYPE_KEY)) {
            intent.getStringExtra(TYPE_KEY)?.let { activityType = it }
            if (activityType == LAYOUTS_KEY) {
                // The layout id list is only read in layouts mode.
                layoutList = intent.getStringArrayExtra(LAYOUT_LIST_KEY)
            }
        }
        if (intent.hasExtra(ACTIVE_ACCOUNT_ID_KEY)) {
            activeAccountId = intent.getStringExtra(ACTIVE_ACCOUNT_ID_KEY)
        } else {
            // finish() only schedules the close, so onCreate checks activeAccountId itself and
            // returns early.
            finish()
        }
        val parcelable = extras.getParcelable<Parcelable>(DEEP_LINK_KEY)
        // A non-Uri parcelable, or none at all, gives the factory null.
        deeplink = DeepLink.factory.create(parcelable as? Uri)
    }

    private fun initInitialTags() {
        // Each label is wrapped in parentheses, for example "(text)". The tags and chip logic
        // match chips against these exact strings, so they must be built before initData.
        initialTags = InitialTags(
            allCamerasText = "(${getString(R.string.ChipAllCameras)})",
            noTagsText = "(${getString(R.string.ChipNoTags)})",
            responderText = "(${getString(R.string.ChipSharedWithMe)})"
        )
    }

    private fun initSideMenu() {
        // Any type other than layouts or tags highlights the responder button.
        val activeButton = when {
            activityType == LAYOUTS_KEY -> SideMenuController.ButtonSelected.LAYOUTS
            activityType == TAGS_KEY -> SideMenuController.ButtonSelected.TAGS
            else -> SideMenuController.ButtonSelected.RESPONDER
        }
        binding.apply {
            sideMenuController = SideMenuController(
                this@LayoutsTagsActivity,
                compositeDisposable,
                activeButton,
                drawerLayout
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initGestures() {
        gestureCallback = LayoutsGestureTouchListener()
        // Returning false lets the scroll view still handle the touch; the listener only tracks
        // the scrolling flag.
        binding.chipsLayout.setOnTouchListener { _, event ->
            // pause the grid gestures while the chips are being scrolled
            when (event.action) {
                MotionEvent.ACTION_DOWN -> isChipsScrolling = true
                MotionEvent.ACTION_UP -> isChipsScrolling = false
            }
            false
        }
    }

    /**
     * The !! relies on onCreate having returned before this when no account id was found. The
     * adapter starts at 2 columns until convertZoom applies the real count.
     */
    private fun initRecyclerView() {
        webSocketManager = WebSocketManager(this, this, activeAccountId!!)
        tagsAdapter = TagsAdapter(this, 2, BriderioRenderer(this))

        tagsAdapter.setHasStableIds(true)
        // Sets the zoom before it is read below; 2 is used if it is still null.
        viewModel.setInitialZoom()

        convertZoom(resources.configuration.orientation, viewModel.zoom.value ?: 2, tagsAdapter)

        // With no item animator, refreshes replace cells without animation. Spacing is 4 on each
        // side of every cell.
        binding.recyclerView.itemAnimator = null
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(4, 4, 4, 4))
        binding.recyclerView.adapter = tagsAdapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //when the recycleView has stopped scrolling
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Only once scrolling settles is the web socket told which devices are on
                    // screen.
                    updateCurrentVisibleDeviceList()
                }
            }
        })
    }

    /**
     * update the cameras list up to date
     */
    private fun updateCurrentVisibleDeviceList() {
        val gridLayoutManager = binding.recyclerView.layoutManager as GridLayoutManager
        val first = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
        val last = gridLayoutManager.findLastCompletelyVisibleItemPosition()
        println("UpdateCurrentVisibleDevices from $first to $last")
        // update the current visible cameras
        val panes = if (first != -1 && last != -1) {
            tagsAdapter.getDevices(first, last)
        } else {
            tagsAdapter.getFirst50Devices()
        }
        webSocketManager.updateVisibleDevices(panes.map { it.device.id })
    }

    /**
     * Defaults to "16:9" and only reads a layout's camera_aspect_ratio setting when the selected
     * chip's layoutId is a key in fullLayouts; tag and responder chips keep the default.
     */
    private fun getAspectRatio(): String {
        var aspectRatio = "16:9"
        viewModel.selectedChip.value?.let { chipText ->
            val layoutId = chipText.layoutId
            if (layoutId != null && viewModel.fullLayouts.containsKey(layoutId)) {
                aspectRatio = FullLayout.getAspectRatio(
                    viewModel.fullLayouts[layoutId]?.configuration?.settings?.camera_aspect_ratio
                )
            }
        }
        return aspectRatio
    }

    private fun initData() {
        // LOADING is shown until chipTexts arrives. The tags load needs initialTags, which is why
        // initInitialTags runs first in onCreate.
        viewModel.loadingStatus.value = LoadingStatus.LOADING
        when (activityType) {
            TAGS_KEY -> viewModel.initTagsData(initialTags)
            LAYOUTS_KEY -> viewModel.initLayoutsData()
            RESPONDER_KEY -> viewModel.initResponderData()
        }
    }

    /**
     * Compares the event's y with the grid's on-screen top, so only touches on or below the grid
     * feed the gesture listener. The event is still dispatched normally, so cell clicks and
     * scrolling keep working alongside pinch and swipe.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        binding.recyclerView.getLocationOnScreen(gestureControlLocation)
        if (ev != null && ev.y > gestureControlLocation[1] && !isChipsScrolling) {
            gestureCallback.onTouch(binding.recyclerView, ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onBackPressed() {
        // The side menu gets the back press first. Otherwise back cancels edit mode when it is
        // on, or falls through to the default back handling.
        if (sideMenuController.handleBackPressed()) {
            return
        }
        // close the edit mode
        if (viewModel.editLayoutVisible.value == true) {
            viewModel.cancelEditMode()
        } else {
            super.onBackPressed()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape enters fullscreen. The columns are then recomputed for the new orientation
        // from the current zoom, or 2 if it is unset.
        updateFullscreen()

        // The current zoom level is kept and mapped to columns for the new orientation.
        convertZoom(newConfig.orientation, viewModel.zoom.value ?: 2, tagsAdapter)

        val isPortraitOrientation = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT
        val isAspectRatio16x9 = getAspectRatio() == "16:9"

        FirebaseEventsUtil.logOrientation(isPortraitOrientation, isAspectRatio16x9)
    }

    /**
     * Order matters. initExtras sets activityType and the account id before the side menu, toolbar
     * and data depend on them. initRecyclerView creates the adapter that initDragDropGestures
     * needs. initData starts loading only after everything is wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = NewVmsLayoutsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initInitialTags()
        initExtras()
        if (activeAccountId == null) {
            finish()
            return
        }

        // The deep link target is opened before the screen is set up, and this activity remains
        // underneath it.
        deeplink?.getNavigationEvent()?.let { navigateFrom(it, this) }

        binding.toolbar.setOnClickListener { EventBus.getDefault().post(ToolbarEvent.TitleClick) }
        initSideMenu()
        initGestures()
        initView()
        initViewModel()
        initRecyclerView()
        initDragDropGestures()

        initData()
        // Starts the view model's periodic refresh, once data loading has begun.
        viewModel.initRefreshTimer()

        // Go fullscreen if landscape
        updateFullscreen()

        WindowSecurity.INSTANCE.applySecureFlag(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the subscriptions held here, including those SideMenuController added to the
        // same container.
        compositeDisposable.dispose()
    }

    override fun onPause() {
        super.onPause()
        if (this::webSocketManager.isInitialized) {
            // The socket is only live while the activity is in the foreground.
            webSocketManager.disconnect()
        }
    }

    override fun onResume() {
        super.onResume()

        if (this::webSocketManager.isInitialized) {
            webSocketManager.connect()
        }

        // Each resume refetches the selected layout, so changes made on other screens appear.
        viewModel.selectedChip.value?.layoutId?.let {
            viewModel.fetchLayout(it)
        }

        // A full layouts refetch only happens when largeCamerasNumber is false.
        if (activityType == LAYOUTS_KEY && !largeCamerasNumber) {
            viewModel.fetchLayouts()
        }
    }

    /**
     * Empty bounds are skipped. Every pane showing the camera gets the update, since one device
     * can sit in several panes with different composite ids.
     */
    private fun updateMotion(cameraid: String?, bounds: Array<FloatArray>?) {
        if (bounds?.isEmpty() != true && cameraid != null) {
            tagsAdapter.getDevicePanes()
                .filter { it.device.id == cameraid }
                .forEach { tagsAdapter.updateMotion(it.device, bounds) }
        }
    }

    override fun onWebSocketUpdated(devices: List<WebSocketDeviceResponse>) {
        viewModel.onWebSocketUpdated(devices)
    }

    override fun onDevicePreviewLongClick(view: View, devicePane: DevicePane) {
        // Long press does nothing in edit mode. The preview fragment goes on the back stack, so
        // back removes it before the activity itself closes.
        if (viewModel.editLayoutVisible.value == true) return

        FirebaseEventsUtil.logEvent(EventType.LAYOUT_CAMERA_LONG_PRESS)
        val fragment = LongPressPreviewFragment.newInstance(devicePane, viewModel)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.longPressPreviewContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    override fun onDeviceMoreButtonClick(view: View, devicePane: DevicePane) {
        // A repeated tap caught by DoubleClickGuard is ignored, so only one popup opens.
        if (DoubleClickGuard.isDoubleClick(this)) return

        popupListWindow(devicePane, view)
    }

    override fun onDevicePreviewClick(devicePane: DevicePane) {
        openLiveVideo(devicePane)
    }

    /**
     * Finds the layout pane behind this cell. A cell without a compositeId matches a pane that
     * also lacks one and has the same first camera; otherwise both camera and composite id must
     * match. Only the first match is removed, and every pane checked must have non-null cameras.
     */
    override fun onDeviceDeleteLayoutClick(devicePane: DevicePane) {
        val fullLayout = viewModel.selectedLayout.value
        val layoutPane = fullLayout?.configuration?.panes?.firstOrNull { pane ->
            if (devicePane.compositeId.isNullOrEmpty()) {
                pane.composite_id.isNullOrEmpty() && pane.cameras!!.first() == devicePane.device.id
            } else {
                pane.cameras!!.first() == devicePane.device.id && pane.composite_id == devicePane.compositeId
            }
        }
        if (fullLayout != null && layoutPane != null) {
            val panes = fullLayout.configuration?.panes!!.toMutableList()
            panes.remove(layoutPane)
            // The FullLayout object itself is changed in place. Because postValue is deferred,
            // selectedLayout.value on the next line is still that same, already trimmed object, so
            // updateLayout sends the reduced pane list.
            fullLayout.configuration?.panes = panes.toTypedArray()
            viewModel.selectedLayout.postValue(fullLayout)
            viewModel.selectedLayout.value?.let { viewModel.updateLayout(it) }
        }
    }

    /**
     * Created or deleted layouts cause a full layout refetch in layouts mode, when
     * largeCamerasNumber allows it.
     */
    override fun onWebSocketLayoutsCreated(layouts: List<WebSocketLayoutResponse>) {
        if (activityType == LAYOUTS_KEY && !largeCamerasNumber) {
            viewModel.fetchLayouts()
        }
    }

    override fun onWebSocketLayoutsDeleted(layouts: List<WebSocketLayoutResponse>) {
        if (activityType == LAYOUTS_KEY && !largeCamerasNumber) {
            viewModel.fetchLayouts()
        }
    }

    override fun onWebSocketLayoutsUpdated(layouts: List<WebSocketLayoutResponse>) {
        if (activityType == LAYOUTS_KEY && !largeCamerasNumber) {
            // Renames chips in place. The !! requires every id the view model passes back to have
            // a chip in chipsMap.
            viewModel.onWebSocketLayoutsUpdated(layouts) { id, text ->
                chipsMap[id]!!.text = text
            }
        }
    }

    /**
     * The dialog is dismissed first. Only text items are handled here, and camera picks do nothing
     * in this method. A chip is matched by its displayed name, and the first one with equal text
     * wins.
     */
    override fun onSearchItemClick(parent: DialogFragment?, item: SearchItem) {
        parent?.dismiss()

        if (item is SearchItem.Text) {
            FirebaseEventsUtil.logEvent(EventType.LAYOUT_SEARCH_FOR_LAYOUT)
            // find the chip by its name
            chips.firstOrNull { item.data == it.text.toString() }?.run {
                performClick()
                fixChipLayoutsPosition(this)
            }
        }
    }

    private fun hideLoader() {
        binding.progress.visibility = View.GONE
    }

    private fun showLoader() {
        binding.progress.visibility = View.VISIBLE
    }

    /**
     * Layouts mode counts an empty or missing list as an empty layout.
     */
    private fun isLayoutEmpty(): Boolean = activityType == LAYOUTS_KEY &&
            viewModel.searchedDevices.value.isNullOrEmpty()

    /**
     * Tags and responder modes count an empty or missing list as no results.
     */
    private fun isNoResultsFound(): Boolean = (activityType == TAGS_KEY || activityType == RESPONDER_KEY) &&
            viewModel.searchedDevices.value.isNullOrEmpty()

    /**
     * Titles show by default. A layout's camera_name setting overrides this when it is non-null.
     * The chip must be selected, and a found layout must have configuration and settings.
     */
    private fun isTitleVisible(): Boolean {
        val layoutId = viewModel.selectedChip.value!!.layoutId
        var visible = true
        if (layoutId != null && viewModel.fullLayouts.containsKey(layoutId)) {
            viewModel.fullLayouts[layoutId]!!.configuration!!.settings!!.camera_name?.let { visible = it }
        }
        return visible
    }

    private fun isLiveVideoVisible(device: Device): Boolean {
        val status = DeviceStatusBitmaskUtil.getCameraStatus(device.deviceStatus)
        return status != DeviceStatusBitmaskUtil.CameraStatus.OFFLINE &&
                status != DeviceStatusBitmaskUtil.CameraStatus.DISCONNECTED &&
                status != DeviceStatusBitmaskUtil.CameraStatus.INTERNET_OFFLINE
    }

    /**
     * Turning on is offered only to users with toggle permission and only for a camera whose
     * status is OFF.
     */
    private fun isTurnOnDeviceEnabled(device: Device): Boolean =
        Permissions(device.permissions).canToggleCamera() && (DeviceStatusBitmaskUtil.getCameraStatus(device.deviceStatus) == DeviceStatusBitmaskUtil.CameraStatus.OFF)

    /**
     * Turning off is offered for any status other than OFF, so a user with toggle permission
     * always sees exactly one of the two enabled.
     */
    private fun isTurnOffDeviceEnabled(device: Device): Boolean =
        Permissions(device.permissions).canToggleCamera() && !(DeviceStatusBitmaskUtil.getCameraStatus(device.deviceStatus) == DeviceStatusBitmaskUtil.CameraStatus.OFF)

    override fun onWebSocketMotionUpdated(motions: List<Annotation?>) {
        // Null annotations and annotations without bounds are dropped before updateMotion.
        motions.forEachIndexed { _, annotation ->
            if (annotation != null && annotation.mpack?.bounds?.isNotEmpty() == true) {
                updateMotion(annotation.cameraid, annotation.mpack?.bounds)
            }
        }
    }

    override fun onWebSocketViewportsUpdated(
        viewports: List<WebSocketViewportResponse>,
        webSocketsData: String
    ) {
        // An empty push changes nothing, not even the stored raw data.
        if (viewports.isNotEmpty()) {
            Log.d(TAG, "onWebSocketViewportsUpdated: ${viewports.size}")
            this.webSocketsData = webSocketsData

            viewModel.onWebSocketViewportsUpdated(viewports)
        }
    }

    /**
     * Writes the viewport into each pane whose compositeId equals a viewport id. Panes without a
     * compositeId, or with no match, keep the viewport they had.
     */
    private fun updateDevicePanesViewports(devicePanes: List<DevicePane>, viewports: List<Viewport>) {
        devicePanes.filter { it.compositeId != null }.forEach { pane ->
            viewports.firstOrNull { pane.compositeId == it.id }?.let { pane.viewport = it }
        }
    }

    private fun updateNoCamerasMessageInLayout() = binding.apply {
        viewModel.loadingStatus.value = LoadingStatus.READY
        recyclerView.visibility = View.GONE
        // Expands the toolbar container with animation before the empty state is shown.
        toolbarContainer.setExpanded(true, true)
        emptyState.visibility = View.VISIBLE
        emptyState.setReason(EenEmptyState.Reason.NO_CAMERAS_IN_LAYOUT)
        // The add button is disabled on the all-cameras chip and hidden when the layout's
        // permissions deny editing; a layout with null permissions leaves it visible.
        emptyState.setButtonEnabled(viewModel.selectedChip.value?.text != initialTags.allCamerasText)
        viewModel.selectedLayout.value?.let {
            val permissions = it.permissions
            if (permissions != null && !Permissions(permissions).canEditLayout()) {
                emptyState.setButtonVisible(false)
            }
        }
    }

    /**
     * Unlike the layout case, this state has no button settings to change.
     */
    private fun updateNoCamerasMessageInTagsAndResponder() = binding.apply {
        viewModel.loadingStatus.value = LoadingStatus.READY
        recyclerView.visibility = View.GONE
        emptyState.setReason(EenEmptyState.Reason.NO_RESULT)
        emptyState.visibility = View.VISIBLE
    }

    private fun updateFullscreen() = when (resources.configuration.orientation) {
        Configuration.ORIENTATION_LANDSCAPE -> window.addFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        else -> window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * Scrolls so the chip's right edge lands at half the strip's right coordinate, which is the
     * middle when the strip starts at its parent's left edge. For chip.right 900 and right 720,
     * the target x is 540.
     */
    private fun fixChipLayoutsPosition(chip: Chip): HorizontalScrollView =
        binding.chipsLayout.apply {
            smoothScrollTo(chip.right - right / 2, chip.top)
        }

    /**
     * Nothing opens unless the account can add layouts or control cameras. Items the permissions
     * deny are null and filtered out, so NewLayout is the one item always present.
     */
    private fun onMoreButtonClickedOnLayouts(view: View) {
        val layoutPermissions = viewModel.selectedLayout.value?.permissions.orEmpty()
        if (!Permissions(SessionManager.getAccount()?.accountPermissions.orEmpty()).canAddLayout() &&
            !Permissions(SessionManager.getAccount()?.accountPermissions.orEmpty()).canControlCameras()
        ) {
            return
        }
        val items = listOf(
            EenListPopupWindow.Item(R.string.NewLayout),
            if (Permissions(layoutPermissions).canEditLayout()) EenListPopupWindow.Item(R.string.AddCameras) else null,
            if (viewModel.selectedChip.value?.layoutId != null && Permissions(layoutPermissions).canEditLayout()) {
                EenListPopupWindow.Item(R.string.EditLayout)
            } else {
                null
            },
            if (Permissions(layoutPermissions).canEditLayout()) EenListPopupWindow.Item(R.string.LayoutSettings) else null,
            if (Permissions(SessionManager.getAccount()?.accountPermissions.orEmpty()).canControlCameras()) {
                EenListPopupWindow.Item(R.string.TurnOnAllCams)
            } else {
                null
            },
            if (Permissions(SessionManager.getAccount()?.accountPermissions.orEmpty()).canControlCameras()) {
                EenListPopupWindow.Item(R.string.TurnOffAllCams)
            } else {
                null
            }
        )
        // The layout id is captured when the menu opens, so a pick acts on the layout that was
        // selected at that moment.
        val layoutId = viewModel.selectedChip.value?.layoutId
        EenListPopupWindow.create(view.context, view, items.filterNotNull()) { item ->
            when (item.header) {
                R.string.AddCameras -> {
                    if (layoutId != null) {
                        navigateFrom(LayoutAddCamerasNavigationEvent.Enter(layoutId, viewModel.getViewportsAsString()), this)
                    }
                }
                R.string.EditLayout -> viewModel.startEditMode()
                R.string.LayoutSettings -> {
                    if (layoutId != null) {
                        navigateFrom(LayoutSettingsNavigationEvent.Enter(layoutId, viewModel.getViewportsAsString()), this)
                    }
                }
                R.string.NewLayout -> navigateFrom(
                    LayoutSettingsNavigationEvent.Enter(null, viewModel.getViewportsAsString()), this)
                // Turning all cameras off asks for confirmation; turning them on runs at once.
                R.string.TurnOffAllCams -> EenAlertDialog.Builder(this)
                    .setMessage(R.string.ConfirmationTurnOffCamerasWithLayout)
                    .setPositiveButton(R.string.Yes) { viewModel.turnOffAllCameras() }
                    .setNegativeButton(R.string.No)
                    .show()
                R.string.TurnOnAllCams -> viewModel.turnOnAllCameras()
            }
        }.show()
    }

    /**
     * The zoom items hide at the ends of the range: zoom in at level 1 and zoom out at level 3.
     * Camera items depend only on account permissions.
     */
    private fun onMoreButtonClickedOnTags(view: View) {
        val items = listOf(
            if (viewModel.zoom.value != 1) EenListPopupWindow.Item(R.string.ZoomIn) else null,
            if (viewModel.zoom.value != 3) EenListPopupWindow.Item(R.string.ZoomOut) else null,
            if (Permissions(SessionManager.getAccount()?.accountPermissions.orEmpty()).canControlCameras()) {
                EenListPopupWindow.Item(R.string.TurnOnAllCams)
            } else {
                null
            },
            if (Permissions(SessionManager.getAccount()?.accountPermissions.orEmpty()).canControlCameras()) {
                EenListPopupWindow.Item(R.string.TurnOffAllCams)
            } else {
                null
            }
        )
        EenListPopupWindow.create(view.context, view, items.filterNotNull()) { item ->
            when (item.header) {
                R.string.TurnOffAllCams -> EenAlertDialog.Builder(this)
                    .setMessage(R.string.ConfirmationTurnOffCamerasWithTag)
                    .setPositiveButton(R.string.Yes) { viewModel.turnOffAllCameras() }
                    .setNegativeButton(R.string.No)
                    .show()
                R.string.TurnOnAllCams -> viewModel.turnOnAllCameras()
                R.string.ZoomIn -> viewModel.zoomIn()
                R.string.ZoomOut -> viewModel.zoomOut()
            }
        }.show()
    }

    /**
     * Every item is always listed; the ones the permissions deny are disabled rather than removed.
     */
    private fun popupListWindow(devicePane: DevicePane, anchorView: View) {
        val items = listOf(
            EenListPopupWindow.Item(
                R.string.CameraSettings,
                enabled = Permissions(devicePane.device.permissions).canEditCameraSettings()
            ),
            EenListPopupWindow.Item(
                R.string.HistoryBrowser,
                enabled = Permissions(devicePane.device.permissions).canViewHistory()
            ),
            EenListPopupWindow.Item(
                R.string.EditLayout,
                enabled = Permissions(viewModel.selectedLayout.value?.permissions.orEmpty()).canEditLayout()
            ),
            EenListPopupWindow.Item(R.string.TurnOnCamera, enabled = isTurnOnDeviceEnabled(devicePane.device)),
            EenListPopupWindow.Item(R.string.TurnOffCamera, enabled = isTurnOffDeviceEnabled(devicePane.device))
        )
        EenListPopupWindow.create(this, anchorView, items) { item ->
            when (item.header) {
                R.string.CameraSettings -> openCameraSettings(devicePane.device)
                R.string.EditLayout -> viewModel.startEditMode()
                R.string.HistoryBrowser -> openHistoryBrowser(devicePane)
                R.string.TurnOffCamera -> showTurnOffConfirmationDialog(devicePane, anchorView)
                R.string.TurnOnCamera -> showTurnOnConfirmationDialog(devicePane, anchorView)
            }
        }.show()
    }

    /**
     * Choosing No reopens the camera menu at the same anchor.
     */
    private fun showTurnOnConfirmationDialog(devicePane: DevicePane, anchorView: View) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.AreYouSureYouWantToTurnOnTheCamera))
            .setPositiveButton(getString(R.string.Yes)) { _, _ -> viewModel.turnOnDevice(devicePane.device) }
            .setNegativeButton(getString(R.string.No)) { _, _ -> popupListWindow(devicePane, anchorView) }
            .show()
    }

    /**
     * Choosing No reopens the camera menu at the same anchor, as in the turn-on dialog.
     */
    private fun showTurnOffConfirmationDialog(devicePane: DevicePane, anchorView: View) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.AreYouSureYouWantToTurnOffTheCamera))
            .setPositiveButton(getString(R.string.Yes)) { _, _ -> viewModel.turnOffDevice(devicePane.device) }
            .setNegativeButton(getString(R.string.No)) { _, _ -> popupListWindow(devicePane, anchorView) }
            .show()
    }

    private fun openCameraSettings(device: Device) {
        navigateFrom(CameraSettingsNavigationEvent.Enter(device.id, device.name, device.timezoneOffset), this)
    }

    /**
     * Passes null as the time. openHistoryBrowser passes the current time instead.
     */
    private fun openLiveVideo(devicePane: DevicePane) {
        navigateFrom(
            HistoryBrowserNavigationEvent.Enter(
                devicePane.device.id,
                devicePane.device.timezoneOffset,
                devicePane.device.name,
                devicePane.compositeId,
                viewModel.getViewportAsString(devicePane.device.id),
                null,
                Permissions(devicePane.device.permissions).canViewHistory(),
                Permissions(devicePane.device.permissions).canViewLive()
            ), this
        )
    }

    private fun openHistoryBrowser(devicePane: DevicePane) {
        val id = devicePane.device.id
        val name = devicePane.device.name
        val timezoneOffset = devicePane.device.timezoneOffset
        val deviceInfo = viewModel.getViewportAsString(devicePane.device.id)
        val compositeId = devicePane.compositeId
        // The history browser opens at the present moment.
        val time = DateTimeUtil.INSTANCE.toTimestamp(DateTime.now())
        val canViewLive = Permissions(devicePane.device.permissions).canViewLive()
        val canViewHistory = Permissions(devicePane.device.permissions).canViewHistory()
        navigateFrom(
            HistoryBrowserNavigationEvent.Enter(id, timezoneOffset, name, compositeId, deviceInfo, time, canViewHistory, canViewLive), this
        )
    }

    /**
     * Saves the last layout id or tag so fillChips can restore it next time; responder preferences
     * are not saved.
     */
    private fun updatePreferences(preference: LayoutPreference) {
        when (preference.type) {
            LAYOUTS_KEY -> SessionManager.setLastLayoutId(preference.id)
            TAGS_KEY -> SessionManager.setLastTag(preference.id)
        }
    }

    private fun setFilteredDevicesBasedOnActivityType(chipText: ChipText) {
        // LOADING is shown until the new searchedDevices list arrives. Edit mode is closed and the
        // search text cleared, so a new chip starts unfiltered.
        viewModel.loadingStatus.value = LoadingStatus.LOADING
        when (activityType) {
            TAGS_KEY -> viewModel.setTagsFilteredDevices(initialTags, chipText)
            LAYOUTS_KEY -> viewModel.setLayoutsFilteredDevices(chipText.layoutId)
            RESPONDER_KEY -> viewModel.setResponderFilteredDevices(chipText)
        }
        viewModel.editLayoutVisible.postValue(false)
        binding.toolbar.clearSearch()
    }

    /**
     * Rebuilds all chips, then picks one. A selection that survived the rebuild with its layoutId
     * still present is only re-checked, not clicked. Any other case clicks a chip, which starts
     * filtering. Every branch using chips.first() needs at least one chip.
     */
    private fun fillChips(list: Array<ChipText>?) {
        chips.clear()
        chipsMap.clear()
        binding.chipsGroup.removeAllViews()
        list?.forEach { chipText ->
            val chip = EenChip(this)
            chip.text = chipText.text
            chip.setOnClickListener {
                FirebaseEventsUtil.logEvent(EventType.LAYOUT_CHIPS_CLICK)
                val isPortraitOrientation = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                val aspectRatio = FullLayout.getAspectRatio(
                    viewModel.fullLayouts[chipText.layoutId]?.configuration?.settings?.camera_aspect_ratio
                )
                FirebaseEventsUtil.logOrientation(isPortraitOrientation, aspectRatio == "16:9")
                viewModel.onChipClicked(chipText)
            }
            binding.chipsGroup.addView(chip)
            chips.add(chip)
            chipText.layoutId?.let { chipsMap[it] = chip }
        }

        val selectedChip = viewModel.selectedChip.value
        if (selectedChip != null) {
            if (selectedChip.layoutId != null) {
                if (chipsMap.containsKey(selectedChip.layoutId!!)) {
                    chipsMap[selectedChip.layoutId!!]!!.isChecked = true
                } else {
                    chips.first().performClick()
                }
            } else {
                chips.first().performClick()
            }
        } else {
            // restore the last selected chip
            when (activityType) {
                TAGS_KEY -> {
                    val chip = chips.firstOrNull { it.text == SessionManager.getLastTag() }
                    if (chip != null) {
                        // Posted because freshly added chips are not laid out yet, and
                        // fixChipLayoutsPosition needs their real right edge.
                        chip.post { fixChipLayoutsPosition(chip) }
                        chip.performClick()
                    } else {
                        // The saved tag did not match any chip, so both saved values are cleared.
                        // Then the second chip is picked when there is more than one; for example,
                        // with 3 chips, chips[1] is clicked.
                        SessionManager.setLastLayoutId("")
                        SessionManager.setLastTag("")
                        if (chips.size > 1) {
                            chips[1].performClick()
                        } else {
                            chips.first().performClick()
                        }
                    }
                }
                LAYOUTS_KEY -> {
                    // The saved id is looked up only among chips that have a layoutId.
                    val chip = chipsMap[SessionManager.getLastLayoutId()]
                    if (chip != null) {
                        chip.post { fixChipLayoutsPosition(chip) }
                        chip.performClick()
                    } else {
                        SessionManager.setLastLayoutId("")
                        SessionManager.setLastTag("")
                        if (chips.size > 1) {
                            chips[1].performClick()
                        } else {
                            chips.first().performClick()
                        }
                    }
                }
                // Responder mode always starts on the first chip, and picks none when the list is
                // empty.
                RESPONDER_KEY -> chips.firstOrNull()?.performClick()
            }
        }
        // Marks ready after rebuilding, although a click above may already have set LOADING for
        // the new filter.
        viewModel.loadingStatus.value = LoadingStatus.READY
    }
}
