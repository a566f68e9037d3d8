package com.lornelix.core.util

import android.graphics.Matrix
import android.graphics.PointF
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import app.util2.BriderioSize

/**
 * Pans and zooms the picture of a TextureView with touches: one finger drags it, a pinch scales it
 * around the pinch's focus (from 1x to 5x). The picture never leaves the view. A TextureView's
 * picture moves by its transform, an ImageView's by its image matrix (scale type MATRIX), any
 * other view (the SDK player view) as a whole. [gestureSize], when given, is the size of the area
 * the gestures come from (the history browser's dewarped view).
 */
class UtilBriderioViewport(private val view: View, private val gestureSize: BriderioSize? = null) {
    /** Height of the gesture area: the given size, else the view's. */
    val gestureHeight: Int get() = gestureSize?.height ?: view.height

    /** Width of the gesture area: the given size, else the view's. */
    val gestureWidth: Int get() = gestureSize?.width ?: view.width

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
        when (view) {
            is TextureView -> view.setTransform(matrix)
            is ImageView -> {
                view.scaleType = ImageView.ScaleType.MATRIX
                view.imageMatrix = matrix
            }
            else -> {
                view.pivotX = 0f
                view.pivotY = 0f
                view.scaleX = scale
                view.scaleY = scale
                view.translationX = values[Matrix.MTRANS_X]
                view.translationY = values[Matrix.MTRANS_Y]
            }
        }
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 5f
    }
}
