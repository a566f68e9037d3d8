package com.lornelix.core.model.camera

import android.graphics.Bitmap

/**
 * A still image of a camera, as GET /asset/prev/image.jpeg returns it, decoded.
 */
data class Snapshot(val image: Bitmap)
