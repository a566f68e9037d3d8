/*
 * Shows an account's devices on a Google Map as status-coloured dots, each with a translucent
 * 45-degree coverage wedge, and keeps the dots current from a web socket. onCreate reads the
 * account id extra, creates the WebSocketManager, wires the views and starts observing the view
 * model. A successful camerasDataState computes the floor list and passes the devices to
 * readyToDraw, and the camerasToDraw observer then calls drawCameras. drawCameras does nothing
 * until onMapReady has stored the map. Markers and wedges live in two shared lists, keyed by
 * device id through the marker title and the polygon tag, which halo clicks, search results and
 * socket updates use to find a device's marker.
 */
package com.lornelix.core.ui.maps.view

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import com.appolica.interactiveinfowindow.InfoWindow
import com.appolica.interactiveinfowindow.InfoWindowManager
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment
import com.lornelix.core.SideMenuController
import com.lornelix.ui.dialogs.FloorFilterDialog
import com.lornelix.ui.dialogs.MoreOptionsDialog
import com.lornelix.core.component.EenToolbar
import app.util2.State
import app.ui.binding.ActivityMapsBinding
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.search.SearchContainer
import com.lornelix.core.model.search.SearchItem
import com.lornelix.core.network.WebSocketManager
import com.lornelix.core.ui.maps.viewmodel.MapsViewModel
import com.lornelix.core.ui.search.SearchDialogFragment
import com.lornelix.core.util.DeviceStatusBitmaskUtil
import com.lornelix.core.util.DeviceStatusBitmaskUtil.CameraStatus
import com.lornelix.core.util.FirebaseEventsUtil
import com.lornelix.core.websocket.WebSocketDeviceResponse
import com.lornelix.mobotix.android.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.google.android.material.snackbar.Snackbar
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as its own callback for map readiness, marker clicks, info window lifecycle, web socket
 * pushes and search selections, so each of these events lands in a method of this class.
 */
class MapsActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
    InfoWindowManager.WindowShowListener, WebSocketManager.OnWebSocketUpdate,
    SearchDialogFragment.Listener {
    /**
     * Comes from the activeAccountIdExtra intent extra and is passed to the WebSocketManager.
     */
    private var activeAccountId: String? = null
    lateinit var binding: ActivityMapsBinding
    /**
     * Holds the inflated floor filter dialog while it is shown, so onBackPressed can dismiss it
     * and clear it.
     */
    private var floorFilterView: View? = null
    /**
     * Checked by onBackPressed only after the floor filter view, and dismissed the same way.
     */
    private var moreOptionsView: View? = null
    private val viewModel: MapsViewModel by viewModels()
    private lateinit var sideMenuController: SideMenuController
    /**
     * Set only in onMapReady; callers check isInitialized because the map arrives asynchronously
     * after onCreate.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var infoWindowManager: InfoWindowManager
    /**
     * Holds one marker per drawn device, whose title is the device id; halo clicks, search and
     * status updates find markers by that title.
     */
    private val markersOnMap: ArrayList<Marker> = ArrayList()
    /**
     * Holds one wedge per drawn marker, tagged with the same device id, so drawCameras can remove
     * the wedges before redrawing.
     */
    private val halosOnMap: ArrayList<Polygon> = ArrayList()
    private val compositeDisposable = CompositeDisposable()
    /**
     * The -150 is replaced in initView by -0.15 times the screen height; a 1080 px tall display
     * gives -162.
     */
    private var landscapeTopMarginInfoWindow = -150f
    /**
     * Created only when the account extra exists, which is why the lifecycle methods check
     * isInitialized.
     */
    private lateinit var webSocketManager: WebSocketManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // finish() does not return, so initView and initViewModel below still run when the extra
        // is absent.
        if (intent.hasExtra(activeAccountIdExtra)) {
            activeAccountId = intent.getStringExtra(activeAccountIdExtra)
            webSocketManager = WebSocketManager(this,this,activeAccountId!!)
        }else{
            finish()
        }

        initView()
        initViewModel()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Also disposes the subscriptions of the SideMenuController, which received this same
        // container.
        compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        if (::webSocketManager.isInitialized)
            webSocketManager.pause()
    }

    override fun onResume() {
        super.onResume()
        if (::webSocketManager.isInitialized)
            webSocketManager.resume()
    }

    private val toolbarListener = object : EenToolbar.Listener {

        override fun onMenuClick() {
            sideMenuController.toggle()
        }

        override fun onCustomClick() {
            // The returned view is kept for onBackPressed; choosing a floor filters to it, the
            // second callback clears the floor filter, and both redraw.
            floorFilterView = FloorFilterDialog.inflateFloorFilterDialog(
                this@MapsActivity,
                viewModel.selectedFloor,
                viewModel.availableFloors,
                { floorNumber ->
                    viewModel.selectedFloor = floorNumber
                    drawCameras()
                },
                {
                    viewModel.selectedFloor = null
                    drawCameras()
                }
            )
        }

        override fun onSearchClick() {
            // Clearing the floor and status filters and redrawing first ensures every camera
            // offered by the search has a marker that onSearchItemClick can find.
            resetFilters()
            val cameras = viewModel.camerasToDraw.value
            if (cameras != null) {
                val fragment = SearchDialogFragment.newInstance(
                    SearchContainer.MapCameras(
                        cameras.map { SearchItem.Camera(it) }
                    )
                )
                // Show the search fragment
                fragment.show(supportFragmentManager, "SearchDialogFragment")
            }
        }
    }

    private fun initView() {
        with(binding) {
            // Side menu
            sideMenuController = SideMenuController(
                this@MapsActivity, compositeDisposable, SideMenuController.ButtonSelected.MAP, drawerLayout,
            )

            toolbar.setListener(toolbarListener)

            mapStyleButton.setOnClickListener {
                // Taps before the map is ready are ignored; the button icon always shows the style
                // the next tap switches to.
                if (!::googleMap.isInitialized) return@setOnClickListener
                viewModel.toggleMapStyle()
                if (viewModel.mapStyleNormal) {
                    mapStyleButton.setImageResource(R.drawable.ic_map_satellite)
                    googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
                } else {
                    mapStyleButton.setImageResource(R.drawable.ic_map_normal)
                    googleMap.mapType = GoogleMap.MAP_TYPE_SATELLITE
                }
            }
            filterStatusButton.setOnClickListener { onSortStatusClick(it) }



            // getMapAsync later calls onMapReady; the info window manager comes from the same
            // fragment so windows overlay this map.
            val mapFragment =
                supportFragmentManager.findFragmentById(R.id.map) as MapInfoWindowFragment
            mapFragment.getMapAsync(this@MapsActivity)

            infoWindowManager = mapFragment.infoWindowManager()
            infoWindowManager.setHideOnFling(true)
            infoWindowManager.setWindowShowListener(this@MapsActivity)

            // Converts infoWindowOffsetFraction into a negative pixel scroll used to make room for
            // the info window in landscape.
            var displayMetrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height: Int = displayMetrics.heightPixels
            landscapeTopMarginInfoWindow = height * (0f - infoWindowOffsetFraction)
        }
    }

    private fun initViewModel() {
        viewModel.camerasDataState.observe(this) {
            // The spinner is hidden for every state and shown again only for Loading.
            binding.progressBar.visibility = View.GONE
            when (it) {

                is State.Loading -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is State.Success -> {
                    binding.filterStatusButton.visibility = View.VISIBLE
                    // Floors are computed before readyToDraw, so the custom floor button is shown
                    // only when more than one floor exists.
                    viewModel.createAvailableFloors(it.data as List<Device>)
                    if (viewModel.availableFloors.size > 1) {
                        binding.toolbar.setShowCustom(true)
                    }
                    viewModel.readyToDraw(it.data as List<Device>)
                }

                is State.Failed -> {}

                else -> {}
            }
        }

        viewModel.camerasToDraw.observe(this) {
            // Hides the floor button again for zero or one floor, so a new device list can take
            // back a button shown earlier.
            if (viewModel.availableFloors.isEmpty() || viewModel.availableFloors.size == 1) {
                binding.toolbar.setShowCustom(false)
            }
            drawCameras()
        }
    }

    /**
     * Puts the status button back to its unfiltered look (white tint, light offline icon) to match
     * filterPerStatus being false, then redraws.
     */
    private fun resetFilters() {
        viewModel.selectedFloor = null
        ViewCompat.setBackgroundTintList(
            binding.filterStatusButton, ColorStateList.valueOf(
                ContextCompat.getColor(
                    this@MapsActivity, R.color.white
                )
            )
        )
        binding.filterStatusImageView.setImageResource(R.drawable.ic_status_sort_offline)
        binding.filterStatusImageView.setColorFilter(
            ContextCompat.getColor(
                this@MapsActivity, R.color.light
            )
        )
        viewModel.filterPerStatus = false
        drawCameras()
    }

    // Moves the map's compass to the top end corner
    private fun configCompassPosition() {
        // The compass is looked up by its view tag; if it is missing nothing moves, and a failed
        // layout params cast is caught and printed.
        try {
            val compass: View? = binding.root.findViewWithTag("GoogleMapCompass")
            if (compass == null) return

            val rlp: RelativeLayout.LayoutParams = compass.layoutParams as RelativeLayout.LayoutParams
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            // These margins are raw pixels, not dp, so the offset differs across screen densities.
            rlp.topMargin = 340
            rlp.marginEnd = 20
        }catch (ex: Exception)
        {ex.printStackTrace()}
    }

    /**
     * Closes at most one thing per press, the floor filter before the more options dialog; super
     * is not called, so the press does nothing else here.
     */
    override fun onBackPressed() {
        if (sideMenuController.isOpen) {
            return
        } else if (floorFilterView != null) {
            FloorFilterDialog.dismissDialog(this@MapsActivity, floorFilterView!!)
            floorFilterView = null
        } else if (moreOptionsView != null) {
            MoreOptionsDialog.dismissDialog(this@MapsActivity, moreOptionsView!!)
            moreOptionsView = null
        }
    }

    /**
     * Stores the map, then sets mapReady in the view model; the compass exists only once the map
     * is ready.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.setOnMarkerClickListener(this)
        this@MapsActivity.googleMap = googleMap
        viewModel.mapReady.value = true
        configCompassPosition()
    }

    private fun drawHalo(
        cameraLat: Double,
        cameraLng: Double,
        cameraAzimuth: Double?,
        cameraRange: Double?,
        cameraId: String
    ) {
        // The camera position is the wedge's apex, and the polygon closes back to it. Angles run
        // from -22.5 to +22.5 degrees in 91 steps of 0.5, giving a 45-degree wedge around the
        // azimuth. A null azimuth counts as 0.0 degrees.
        val pointsOnCircle: MutableList<LatLng> = mutableListOf(LatLng(cameraLat, cameraLng))
        val jump = 0.5
        // Starting one step below -22.5 makes the first increment land exactly on -22.5; with
        // azimuth 90 the bearings run from 67.5 to 112.5.
        var angle = -22.5 - jump
        for (i in 0..90) {
            angle += jump
            val latitude = MapsViewModel.destinationLatitude(cameraLat, (cameraAzimuth ?: 0.0) + angle, cameraRange)
            val longitude = MapsViewModel.destinationLongitude(cameraLat, cameraLng, latitude, (cameraAzimuth ?: 0.0) + angle, cameraRange)
            pointsOnCircle.add(LatLng(latitude, longitude))
        }
        // The fill colour's 0x80 alpha byte makes the wedge about half transparent; it must be
        // clickable to reach the polygon listener.
        val polygonOptions = PolygonOptions().clickable(true).add(*pointsOnCircle.toTypedArray()).fillColor(0x800091DA.toInt()).strokeColor(Color.TRANSPARENT)
        val polygon = googleMap.addPolygon(polygonOptions)
        // The tag is the device id, matched against marker titles in onHaloClicked.
        polygon.tag = cameraId
        halosOnMap.add(polygon)
        // The map keeps a single polygon listener, so this is set again for each wedge with the
        // same handler.
        googleMap.setOnPolygonClickListener { onHaloClicked(it) }
    }

    private fun onHaloClicked(polygon: Polygon) {
        // Opens the same info window as tapping the marker whose title equals the wedge's tag.
        val marker = markersOnMap.firstOrNull { it.title == polygon.tag }
        openInfoWindow(marker!!)
    }

    private fun drawCameras() {
        // Both the map and a device list must exist, so whichever arrives last triggers the first
        // real draw.
        if (::googleMap.isInitialized && viewModel.camerasToDraw.value != null) {

            // Applies the floor filter first, then the status filter to that result.
            val filteredList = viewModel.filterByFloor(viewModel.camerasToDraw.value!!)
            val finalList = viewModel.filterByStatus(filteredList)
            val builder = LatLngBounds.builder()

            // Removing every marker and wedge first keeps repeated redraws from stacking copies on
            // the map.
            for (marker in markersOnMap) {
                marker.remove()
            }
            markersOnMap.clear()

            for (polygon in halosOnMap) {
                polygon.remove()
            }
            halosOnMap.clear()

            for (device in finalList) {
                // Devices without both coordinates get no marker or wedge and add nothing to the
                // bounds.
                if (device.location?.lat != null && device.location.lng != null) {

                    val lat = LatLng(device.location.lat.toDouble(),device.location.lng.toDouble())

                    builder.include(lat)

                    val status = DeviceStatusBitmaskUtil.getCameraStatus(device.deviceStatus)
                    // The 0.5 anchors centre the dot on the location, and the device id in the
                    // title is the lookup key used elsewhere.
                    val markerOptions = MarkerOptions().position(lat).anchor(0.5f,0.5f).title(device.id)
                        .snippet(device.name).icon(getMarkerIcon(status))

                    val marker: Marker = googleMap.addMarker(markerOptions)!!
                    markersOnMap.add(marker)

                    // Draw halo
                    drawHalo(device.location.lat.toDouble(),
                        device.location.lng.toDouble(),
                        device.location.azimuth?.toDouble(),
                        device.location.range?.toDouble(),
                        device.id)

                }

            }

            val result: List<String> = finalList.map { it.id }
            // Subscribes every filtered device id, located or not, to status and preview pushes,
            // which arrive in onWebSocketUpdated.
            webSocketManager.subscribe(result, listOf("status", "pre"), emptyList())

            if (finalList.isNotEmpty()){
                try {
                    // The builder throws when no located device was included, so that case is
                    // caught and the camera stays put; 200 is padding in pixels.
                    val bounds: LatLngBounds = builder.build()
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
    }

    override fun onWindowShowStarted(infoWindow: InfoWindow) {}

    override fun onWindowShown(infoWindow: InfoWindow) {}

    override fun onWindowHideStarted(infoWindow: InfoWindow) {}

    /**
     * Clears preview data in the view model once a window has fully closed.
     */
    override fun onWindowHidden(infoWindow: InfoWindow) {
        viewModel.clearPreviewData()
    }

    /**
     * Rasterises a drawable at its intrinsic size into an ARGB bitmap for a marker icon;
     * createBitmap rejects a zero or negative size.
     */
    private fun getMarkerIconFromDrawable(drawable: Drawable): BitmapDescriptor {
        val canvas = Canvas()
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    override fun onMarkerClick(clickedMarker: Marker): Boolean {
        openInfoWindow(clickedMarker)
        // Returning true consumes the click, so the map's default handling of the tap does not
        // run.
        return true
    }

    /**
     * Toggles the status filter, inverts the button colours, shows a snackbar anchored to the
     * tapped button, and redraws with the new filter.
     */
    private fun onSortStatusClick(it: View) {
        FirebaseEventsUtil.logEvent(FirebaseEventsUtil.EventType.MAPS_SORT_STATUS_CLICK)
        viewModel.toggleStatusFilter()
        if (viewModel.filterPerStatus) {
            ViewCompat.setBackgroundTintList(
                binding.filterStatusButton, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MapsActivity, R.color.light
                    )
                )
            )
            binding.filterStatusImageView.setImageResource(R.drawable.ic_status_sort_all)
            binding.filterStatusImageView.setColorFilter(
                ContextCompat.getColor(
                    this@MapsActivity, R.color.white
                )
            )
            // Show a message snackbar.
            Snackbar.make(binding.content, getString(R.string.DisplayingOnlyNonWorkingCameras), Snackbar.LENGTH_LONG).apply {
                anchorView = it
            }.show()
        } else {
            ViewCompat.setBackgroundTintList(
                binding.filterStatusButton, ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this@MapsActivity, R.color.white
                    )
                )
            )
            binding.filterStatusImageView.setImageResource(R.drawable.ic_status_sort_offline)
            binding.filterStatusImageView.setColorFilter(
                ContextCompat.getColor(
                    this@MapsActivity, R.color.light
                )
            )
            // Show a message snackbar.
            Snackbar.make(binding.content, getString(R.string.DisplayingAllCameras), Snackbar.LENGTH_LONG).apply {
                anchorView = it
            }.show()
        }
        drawCameras()
    }

    private fun openInfoWindow(clickedMarker: Marker) {
        // The marker spec is a square sized from the camera dot dimension, so the window sits just
        // outside the dot.
        val markerWidth = resources.getDimension(R.dimen.camera_dot_size).toInt()
        val markerHeight = markerWidth
        val markerSpec = InfoWindow.MarkerSpecification( markerWidth, markerHeight)
        // No window opens if the marker's id no longer matches a device in the view model.
        val device = viewModel.findDeviceForId(clickedMarker.title) ?: return
        val fragment = CameraPreviewFragment.newInstance(device)
        val infoWindow = InfoWindow(clickedMarker, markerSpec, fragment)

        infoWindowManager.toggle(infoWindow,true)
    }

    private fun isLiveVideoVisible(status: CameraStatus): Boolean {
        // True for every status except the three offline-type ones.
        return status != CameraStatus.OFFLINE && status != CameraStatus.DISCONNECTED && status != CameraStatus.INTERNET_OFFLINE
    }

    private fun getMarkerIcon(status: CameraStatus): BitmapDescriptor {
        // OFF and DISCONNECTED share one dot; any status not listed, including OFFLINE, gets the
        // offline dot. Each call draws a new bitmap.
        return when (status) {
            CameraStatus.ONLINE -> getMarkerIconFromDrawable(
                ContextCompat.getDrawable(
                    this@MapsActivity,
                    R.drawable.camera_dot_online
                )!!
            )

            CameraStatus.OFF, CameraStatus.DISCONNECTED -> getMarkerIconFromDrawable(
                ContextCompat.getDrawable(
                    this@MapsActivity,
                    R.drawable.camera_dot_disconnected
                )!!
            )

            CameraStatus.INTERNET_OFFLINE -> getMarkerIconFromDrawable(
                ContextCompat.getDrawable(
                    this@MapsActivity,
                    R.drawable.camera_dot_internet_offline
                )!!
            )

            else -> getMarkerIconFromDrawable(
                ContextCompat.getDrawable(
                    this@MapsActivity,
                    R.drawable.camera_dot_offline
                )!!
            )

        }
    }

    override fun onSearchItemClick(parent: DialogFragment?, item: SearchItem) {
        parent?.dismiss()
        when(item) {
            is SearchItem.Camera -> {
                // Only cameras with a marker, meaning they have coordinates, can be centred;
                // otherwise nothing happens.
                val marker = markersOnMap.firstOrNull { it.title == item.data.id }
                if (marker != null) {
                    // Zooms to mapZoomLevel 22; in landscape the camera then scrolls by the
                    // negative offset from initView, moving the marker down the screen to leave
                    // room for the window.
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.position, mapZoomLevel))
                    if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) googleMap.animateCamera(
                        CameraUpdateFactory.scrollBy(0f, landscapeTopMarginInfoWindow))
                    openInfoWindow(marker)
                }
            }
            else -> {}
        }
    }

    /**
     * Each pushed device may carry a preview, a status, both or neither; each part that is present
     * is handled on its own.
     */
    override fun onWebSocketUpdated(devices: List<WebSocketDeviceResponse>) {
        for (device in devices) {
            //Update the preview for the device id
            val pre = device.pre
            if (pre != null) {
                    // The view model is updated first, so the open preview fragment, if any,
                    // receives the device with its new preview.
                    viewModel.updatePreForDeviceId(device.id,pre)
                    viewModel.findDeviceForId(device.id)?.let {
                        (infoWindowManager.currentWindow?.windowFragment as? CameraPreviewFragment)?.show(it)
                    }
            }

            //Update the status for the device
            device.status?.let {
                // The status is converted to Int for the bitmask lookup, and only the dot's icon
                // changes; devices without a marker are skipped.
                val status = DeviceStatusBitmaskUtil.getCameraStatus(it.toInt())
                val marker = markersOnMap.firstOrNull { it.title == device.id }
                marker?.setIcon(getMarkerIcon(status))
            }
        }


    }

    /**
     * The extra key must match what callers put in the starting intent; the zoom level is used by
     * search, and the fraction sizes the landscape scroll.
     */
    companion object {
        const val activeAccountIdExtra = "activeAccountId"
        const val resultDataCameraIdExtra = "result_data_camera_id"
        const val camerasListExtra = "extra_cameras_list"
        const val requestCode: Int = 1000

        const val mapZoomLevel = 22f
        const val infoWindowOffsetFraction = 0.15f
    }
}
