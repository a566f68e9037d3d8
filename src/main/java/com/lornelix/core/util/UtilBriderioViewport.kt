package com.lornelix.core.util

import android.graphics.Matrix
import android.graphics.PointF
import android.view.TextureView

/**
 * Pans and zooms the picture of a TextureView with touches: one finger drags it, a pinch scales it
 * around the pinch's focus (from 1x to 5x). The picture never leaves the view.
 */
class UtilBriderioViewport(private val view: TextureView) {
    private val matrix = Matrix()
    private val lastPoints = HashMap<Int, PointF>()
    private var scale = 1f

    /** Scales by factor around (x, y). */
    fun zoom(x: Float, y: Float, factor: Float) {
        val newScale = (scale * factor).coerceIn(MIN_SCALE, MAX_SCALE)
        val applied = newScale / scale
        scale = newScale
        matrix.postScale(applied, applied, x, y)
        apply()
    }

    /** Moves the picture by how far this pointer went since its last position. */
    fun handleTouch(x: Float, y: Float, pointerId: Int) {
        val last = lastPoints[pointerId]
        if (last != null) {
            matrix.postTranslate(x - last.x, y - last.y)
            apply()
        }
        lastPoints[pointerId] = PointF(x, y)
    }

    /** Forgets the pointers, so the next touch starts a new drag. */
    fun resetTouch() {
        lastPoints.clear()
    }

    private fun apply() {
        // Keep the scaled picture covering the view: its edges may not move inside the view's.
        val values = FloatArray(9)
        matrix.getValues(values)
        val width = view.width.toFloat()
        val height = view.height.toFloat()
        val minX = width - width * scale
        val minY = height - height * scale
        values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X].coerceIn(minX, 0f)
        values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y].coerceIn(minY, 0f)
        matrix.setValues(values)
        view.setTransform(matrix)
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 5f
    }
}
