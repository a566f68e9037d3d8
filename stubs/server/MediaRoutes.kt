// Stand-in for the VMS server's camera images: GET /asset/prev/image.jpeg and /asset/asset/image.jpeg
// answer with a small JPEG drawn here, one solid colour per camera id, for a signed-in session.
package stubs.server

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.awt.image.BufferedImage
import javax.imageio.ImageIO

fun VmsServer.mediaRoutes() {
    fun image(c: Call): MockResponse {
        c.requireSession()
        val id = c.param("id") ?: c.param("c") ?: ""
        val picture = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
        val graphics = picture.createGraphics()
        graphics.color = java.awt.Color(previewColour(id))
        graphics.fillRect(0, 0, 64, 36)
        graphics.dispose()
        val out = Buffer()
        ImageIO.write(picture, "jpeg", out.outputStream())
        return MockResponse().setResponseCode(200).setHeader("Content-Type", "image/jpeg").setBody(out)
    }
    on("GET", "/asset/prev/image.jpeg", ::image)
    on("GET", "/asset/asset/image.jpeg", ::image)
}

/** The one colour of a camera's preview: ids that differ in one digit get far-apart colours. */
fun previewColour(id: String): Int = 0x204060 or ((id.hashCode() * -0x61c88647) ushr 8 and 0x7F7F7F)
