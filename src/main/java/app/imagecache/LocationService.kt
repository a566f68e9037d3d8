/*
 * Looks up a location for a named provider through the LocationManager fetched at construction.
 * getLocation registers this object for updates no more often than every two minutes or ten
 * meters, then returns the provider's last known fix. onDestroy unregisters that listener. The
 * listener callbacks are empty, so fixes reach callers only through getLastKnownLocation.
 */
package app.imagecache

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.IBinder

open class LocationService(context: Context) : Service(), LocationListener {

    companion object {
        // The minimum distance to change Updates in meters
        const val MIN_DISTANCE_METERS: Long = 10

        // The minimum time between updates in milliseconds
        const val MIN_TIME_MS: Long = 120000
    }

    private var locationManager: LocationManager? = null
    private lateinit var lastLocation: Location

    init {
        locationManager = context.getSystemService(LOCATION_SERVICE) as LocationManager
    }

    /**
     * The permission lint check is silenced, so location permission must already be granted before
     * this is called.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(provider: String?): Location? {
        // Null or disabled providers return null without registering for updates.
        if (provider == null) {
            return null
        }
        if (locationManager!!.isProviderEnabled(provider)) {
            locationManager!!.requestLocationUpdates(
                provider,
                MIN_TIME_MS,
                MIN_DISTANCE_METERS.toFloat(),
                this
            )
            // This can still be null if the provider has no cached fix, even though updates were
            // just requested.
            val location = locationManager?.getLastKnownLocation(provider)
            location?.let {
                lastLocation = it
            }
            return location
        }
        return null
    }

    override fun onLocationChanged(location: Location) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        super.onDestroy()
    }
}
