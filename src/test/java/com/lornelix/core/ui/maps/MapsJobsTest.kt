/*
 * Logs in through AppDriver, opens the Map from the side menu, and checks the markers, wedges and
 * filters drawn for the account's cameras. The map is captured in the getMapAsync callback during
 * setup, and the tests read markers, polygons, map type and camera position from it. activity and
 * mapFragment are getters, so each read looks up the driver's current activity and its map
 * fragment again.
 */
package com.lornelix.core.ui.maps

import android.graphics.BitmapFactory
import android.view.View
import android.widget.NumberPicker
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonPrimitive
import com.appolica.interactiveinfowindow.fragment.MapInfoWindowFragment
import com.google.android.gms.maps.GoogleMap
import com.lornelix.core.ui.maps.view.CameraPreviewFragment
import com.lornelix.core.ui.maps.view.MapsActivity
import com.lornelix.core.ui.maps.viewmodel.MapsViewModel
import com.lornelix.mobotix.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.AppDriver
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot

/** Maps jobs from the app's start: log in, side menu, Map. */
@RunWith(RobolectricTestRunner::class)
class MapsJobsTest {
    private val app = AppDriver()
    /**
     * Set only by the getMapAsync callback in setup; a read before that callback runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var map: GoogleMap
    private val activity get() = app.activity as MapsActivity
    private val mapFragment get() = activity.supportFragmentManager.findFragmentById(R.id.map) as MapInfoWindowFragment

    @Before
    fun openMap() {
        app.logIn()
        app.click("img_menu")
        app.click("Map")
        mapFragment.getMapAsync { map = it }
    }

    @After
    fun stop() = app.shutdown()

    /**
     * Sorting makes the comparisons independent of the order in which markers were added.
     */
    private fun titles() = map.markers.map { it.title }.sorted()

    @Test
    fun camerasWithALocationAreMarkersWithWedgesAndATapShowsThePreview() {
        assertTrue(app.server.log.contains("GET /g/list/devices"))
        assertEquals(listOf("100c0001", "100c0002", "100c0003"), titles())
        // There are three markers and three polygons: one wedge for each located camera.
        assertEquals(3, map.polygons.size)
        assertEquals(41.8805, map.cameraTarget.latitude, 1e-9)
        app.click("100c0001")
        val window = mapFragment.infoWindowManager().currentWindow!!
        assertTrue(window.windowFragment is CameraPreviewFragment)
        assertTrue(app.texts().contains("Front door"))
        assertTrue(app.server.log.contains("GET /asset/prev/image.jpeg"))
    }

    @Test
    fun mapStyleNonWorkingFilterAndFloorFilterRedrawTheMarkers() {
        app.click("mapStyleButton")
        // One press of the style button switches the map to satellite.
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, map.mapType)
        app.click("filterStatusButton")
        assertTrue(app.texts().contains("Displaying only non working cameras"))
        // The status filter leaves only 100c0003; a second press restores all three markers.
        assertEquals(listOf("100c0003"), titles())
        app.click("filterStatusButton")
        assertEquals(3, titles().size)
        app.click("img_custom")
        (app.find("floorPicker") as NumberPicker).value = 1
        app.click("btnApply")
        assertEquals(listOf("100c0001", "100c0002"), titles())
    }

    @Test
    fun aFoundCameraIsZoomedToAndItsWindowFollowsLiveUpdates() {
        app.click("img_search")
        app.click("Back yard")
        val marker = map.markers.first { it.title == "100c0002" }
        assertEquals(marker.position, map.cameraTarget)
        // The search result centres the map on the marker at zoom 22.
        assertEquals(22f, map.cameraZoom)
        val preview = mapFragment.infoWindowManager().currentWindow!!.windowFragment.requireView()
        assertTrue(app.textsOf(preview).contains("Back yard"))
        // A status and a preview time are published for 100c0002, then the test waits until the
        // window shows its timestamp.
        app.publish("100c0002", "status", JsonPrimitive(1048576))
        app.publish("100c0002", "pre", JsonPrimitive("20261215083000.000"))
        app.until { preview.findViewById<View>(R.id.timestamp).visibility == View.VISIBLE }
        // The icons are compared by a single pixel at (12, 12) against the decoded drawable.
        assertEquals(BitmapFactory.decodeResource(activity.resources, R.drawable.camera_dot_disconnected).getPixel(12, 12), marker.icon.bitmap.getPixel(12, 12))
        assertEquals(View.VISIBLE, preview.findViewById<View>(R.id.timestamp).visibility)
    }

    @Test
    fun markerColourFollowsTheCameraStatus() {
        // Each colour is one pixel at (12, 12) of the marker icon or the decoded drawable.
        fun colour(id: String) = map.markers.first { it.title == id }.icon.bitmap.getPixel(12, 12)
        fun dot(res: Int) = BitmapFactory.decodeResource(activity.resources, res).getPixel(12, 12)
        assertEquals(dot(R.drawable.camera_dot_online), colour("100c0001"))
        assertEquals(dot(R.drawable.camera_dot_disconnected), colour("100c0003"))
    }

    @Test
    fun theWedgeSpansFortyFiveDegreesAroundTheAzimuthToTheRange() {
        // Front door: azimuth 90, range 100 ft (30.48 m).
        val wedge = map.polygons.first { it.tag == "100c0001" }.points
        // The first point of the wedge is its apex, and the other points are measured from it.
        val apex = wedge.first()
        fun bearingAndMetres(i: Int): Pair<Double, Double> {
            // Degrees are turned into metres at 111195 m per degree. Longitude is scaled by
            // cos(latitude), about 0.745 at 41.88, and atan2(dx, dy) gives a bearing clockwise
            // from north.
            val dy = (wedge[i].latitude - apex.latitude) * 111195.0
            val dx = (wedge[i].longitude - apex.longitude) * 111195.0 * cos(Math.toRadians(apex.latitude))
            return Math.toDegrees(atan2(dx, dy)) to hypot(dx, dy)
        }
        assertEquals(41.88, apex.latitude, 1e-9)
        // With azimuth 90 and a 45-degree span, the edges lie at 90 − 22.5 = 67.5 and 90 + 22.5 =
        // 112.5, each within 0.05.
        assertEquals(67.5, bearingAndMetres(1).first, 0.05)
        assertEquals(112.5, bearingAndMetres(wedge.size - 1).first, 0.05)
        assertEquals(30.48, bearingAndMetres(1).second, 0.05)
    }

    @Test
    fun floorAndStatusFiltersChooseTheMarkers() {
        // Scoping the ViewModel to the activity returns the instance the activity itself uses.
        val viewModel = ViewModelProvider(activity)[MapsViewModel::class.java]
        val cameras = viewModel.camerasToDraw.value!!
        assertEquals(listOf(1, 2), viewModel.availableFloors.sorted())
        viewModel.selectedFloor = 2
        assertEquals(listOf("100c0003"), viewModel.filterByFloor(cameras).map { it.id })
        // A null floor means no floor filter, so all three cameras pass.
        viewModel.selectedFloor = null
        assertEquals(3, viewModel.filterByFloor(cameras).size)
        viewModel.filterPerStatus = true
        assertEquals(listOf("100c0003"), viewModel.filterByStatus(cameras).map { it.id })
    }
}
