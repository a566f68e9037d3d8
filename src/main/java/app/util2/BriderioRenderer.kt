package app.util2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.TextureView
import app.briderio.render.Dewarper
import com.google.gson.Gson
import com.lornelix.core.model.camera.briderio.Composite
import com.lornelix.eensdk.android.media.MediaItem
import org.json.JSONArray
import org.json.JSONObject
import java.util.WeakHashMap
import app.briderio.renderer.BriderioRenderer as CompositeRenderer

/**
 * Draws a fisheye composite of a camera's image into a TextureView, with one renderer (and its
 * loaded shaders) per activity. For video, it gives the SDK player the dewarping set-up of a
 * composite (buildView), and keeps the player's dewarper (setDewarper) so a newly chosen composite
 * reaches the playing video too (updateCamera).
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

    /** The dewarper of the SDK player now playing a dewarped video, if any. */
    private var dewarper: Dewarper? = null

    fun setDewarper(dewarper: Dewarper?) {
        this.dewarper = dewarper
    }

    /**
     * Builds the media item with the dewarping set-up of [composite] for the camera [cameraId]
     * mounted as [orientation] (the config PlayerView hands to Dewarper.create).
     */
    fun buildView(
        context: Context,
        builder: MediaItem.Builder,
        orientation: String,
        composite: Composite,
        cameraId: String
    ): MediaItem = builder.setBriderioConfig(dewarperConfig(orientation, composite, cameraId)).build()

    /**
     * Shows [composite] of the camera: drawn from [bitmap] into [view], and, when a dewarped video
     * plays, set as that video's composite.
     */
    fun updateCamera(
        context: Context,
        cameraId: String,
        orientation: String,
        composite: Composite,
        bitmap: Bitmap,
        view: TextureView
    ) {
        dewarper?.updateComposite(cameraId, composite.id, compositeJson(composite))
        render(context as Activity, cameraId, null, composite, bitmap, view)
    }

    /**
     * Dewarper config: config.devices holds the camera (serial [cameraId], mount [orientation])
     * with the one composite. The lens values are those the still renderer uses
     * (app.briderio.renderer.CompositeBriderio): a 180 degree fisheye centred in the picture.
     */
    private fun dewarperConfig(orientation: String, composite: Composite, cameraId: String): JSONObject {
        val device = JSONObject()
            .put("esn", cameraId)
            .put("fov", 180.0)
            .put("scale", JSONObject().put("x", 0.5).put("y", 0.5))
            .put("center", JSONObject().put("x", 0.5).put("y", 0.5))
            .put("mount", orientation)
            .put("composites", JSONArray().put(compositeJson(composite)))
        return JSONObject().put("config", JSONObject().put("devices", JSONArray().put(device)))
    }

    /** The composite in its API form (id, aspect, panes), as the dewarper reads it. */
    private fun compositeJson(composite: Composite): JSONObject = JSONObject(Gson().toJson(composite))
}
