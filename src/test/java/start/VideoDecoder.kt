package start

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.media.MediaFormat
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

/**
 * The host's part for video: a phone has an H.264 decoder, Robolectric has none. This registers one
 * (ShadowMediaCodecList / ShadowMediaCodec) that takes each access unit and gives a frame of the
 * stream's size, so the player reaches READY and its position advances.
 */
object VideoDecoder {
    private const val NAME = "host.video.avc.decoder"

    fun install() {
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080)
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(NAME).setIsEncoder(false)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setIsEncoder(false)
                .setProfileLevels(arrayOf(CodecProfileLevel().apply {
                    profile = CodecProfileLevel.AVCProfileHigh
                    level = CodecProfileLevel.AVCLevel51
                }))
                .setColorFormats(intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible)).build())
            .build())
        // A grey YUV 4:2:0 frame of the largest size played here per access unit.
        ShadowMediaCodec.addDecoder(NAME, ShadowMediaCodec.CodecConfig(1 shl 20, 320 * 240 * 3 / 2) { input, output ->
            input.position(input.limit())
            while (output.hasRemaining()) output.put(0x80.toByte())
        })
    }
}
