package app.util2

import android.app.Activity
import android.graphics.Bitmap
import android.view.TextureView
import com.lornelix.core.model.camera.briderio.Composite
import java.util.WeakHashMap
import app.briderio.renderer.BriderioRenderer as CompositeRenderer

/**
 * Draws a fisheye composite of a camera's image into a TextureView, with one renderer (and its
 * loaded shaders) per activity.
 */
object BriderioRenderer {
    private val renderers = WeakHashMap<Activity, CompositeRenderer>()

    /**
     * Draws the composite from bitmap into view. cameraId and bridgeId name the camera the image
     * comes from; the composite is drawn under its own id.
     */
    fun render(
        activity: Activity,
        cameraId: String,
        bridgeId: String?,
        composite: Composite,
        bitmap: Bitmap,
        view: TextureView
    ) {
        val renderer = renderers.getOrPut(activity) { CompositeRenderer(activity) }
        renderer.addComposite(composite)
        renderer.render(composite.id, bitmap, view)
    }
}
