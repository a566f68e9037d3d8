/*
 * Draws one region as a closed polygon and turns taps inside it into a click callback.
 * onSizeChanged scales the fractional vertices to pixels and rebuilds the shared path. onDraw
 * paints that path twice, translucent fill first and then outline. The touch test rasterizes the
 * same path into a Region to check the tap point. The callback reports whatever id the view was
 * given.
 */
package com.lornelix.core.ui.camera_settings.view.motion

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region as GraphicsRegion
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.lornelix.core.model.camera.motion.Vertice

/**
 * Draws one motion region over the snapshot: its outline in color, filled lightly. The corners are
 * fractions of the view's size, so the view covers its parent. A tap inside the outline reports
 * the view's id (the region's index).
 */
@SuppressLint("ViewConstructor")
class RegionView(
    context: Context,
    private val verts: Array<Vertice>,
    color: Int,
    private val listener: OnRegionClickListener
) : View(context) {

    interface OnRegionClickListener {
        fun onRegionClicked(index: Int)
    }

    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The stroke is 2dp converted to pixels by the display density, for example 4px at density
        // 2.
        strokeWidth = 2 * resources.displayMetrics.density
        this.color = color
    }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        // Keeps the same hue with alpha 48 out of 255, about 19% opaque, so the snapshot shows
        // through the fill.
        this.color = Color.argb(FILL_ALPHA, Color.red(color), Color.green(color), Color.blue(color))
    }
    private val path = Path()

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Resetting first makes a resize rebuild the outline instead of appending to the old one.
        path.reset()
        verts.forEachIndexed { i, vertice ->
            val x = vertice.x * w
            val y = vertice.y * h
            if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, fill)
        canvas.drawPath(path, stroke)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Touches outside the polygon return false, so they fall through to region views beneath.
        // Returning true inside, from ACTION_DOWN on, keeps the gesture, so ACTION_UP arrives
        // here.
        if (!contains(event.x, event.y)) return false
        if (event.action == MotionEvent.ACTION_UP) {
            listener.onRegionClicked(id)
        }
        return true
    }

    private fun contains(x: Float, y: Float): Boolean {
        val bounds = RectF()
        path.computeBounds(bounds, true)
        val clip = GraphicsRegion(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt())
        return GraphicsRegion().apply { setPath(path, clip) }.contains(x.toInt(), y.toInt())
    }

    companion object {
        private const val FILL_ALPHA = 48
    }
}
