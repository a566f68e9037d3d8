/*
 * Feeds each touch to a scale detector and a fling detector and maps what they report onto four
 * overridable hooks. The scale listener multiplies together the factors of one pinch and, when the
 * pinch ends, calls zoom in for a product above 1 and zoom out for one below 1. A shared scaling
 * flag, reset on each new finger down, stops a fling during a pinch from also counting as a swipe.
 * That flag is also what onTouch returns, so the view consumes touches only once a pinch has
 * begun.
 */
package com.lornelix.core.ui.layouts_tags.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import kotlin.math.abs

/**
 * Turns touches on a grid into four gestures: pinch out (zoom in), pinch in (zoom out), swipe
 * left (next) and swipe right (previous). Subclasses override the ones they need.
 */
open class OnGestureTouchListener(context: Context) : View.OnTouchListener {

    private var scaling = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        private var scale = 1f

        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            scaling = true
            scale = 1f
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The running product decides the direction: factors 1.2 then 1.1 give 1.32, a zoom in
            // when the pinch ends.
            scale *= detector.scaleFactor
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            if (scale > 1f) onZoomIn() else if (scale < 1f) onZoomOut()
        }
    })

    private val swipeDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null || scaling) return false
            val diffX = e2.x - e1.x
            val diffY = e2.y - e1.y
            // A swipe needs more than 100 px of horizontal travel, more than 100 px/s of
            // horizontal speed, and more horizontal than vertical travel.
            if (abs(diffX) > SWIPE_MIN_DISTANCE && abs(velocityX) > SWIPE_MIN_VELOCITY && abs(diffX) > abs(diffY)) {
                // Dragging leftwards gives a negative diffX, which is read as next.
                if (diffX < 0) onSwipeNext() else onSwipePrevious()
                return true
            }
            return false
        }
    })

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) scaling = false
        scaleDetector.onTouchEvent(event)
        swipeDetector.onTouchEvent(event)
        return scaling
    }

    open fun onZoomIn() {}

    open fun onZoomOut() {}

    open fun onSwipeNext() {}

    open fun onSwipePrevious() {}

    companion object {
        /** Pixels and pixels per second a fling needs to count as a swipe. */
        const val SWIPE_MIN_DISTANCE = 100
        const val SWIPE_MIN_VELOCITY = 100
    }
}
