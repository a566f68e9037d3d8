/*
 * Forwards each pinch-scale step of a ScaleGestureDetector to the viewport's zoom, passing the
 * gesture focus point and scale factor, and reports every step as handled.
 */
package com.lornelix.core.ui.camera_settings.view.viewports

import android.view.ScaleGestureDetector
import com.lornelix.core.util.UtilBriderioViewport

class BriderioScaleListener(private val richViewport: UtilBriderioViewport) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        richViewport.zoom(detector.focusX, detector.focusY, detector.scaleFactor)
        return true
    }
}
