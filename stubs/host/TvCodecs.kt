// Stand-in for the TV's media decoders: Robolectric has no codec of its own, so the host lists an H.264 video decoder
// and an AAC audio decoder (ShadowMediaCodecList) that ExoPlayer finds and drives (ShadowMediaCodec). The video decoder
// takes each frame and gives no picture (the screen shows no video); the audio decoder gives a frame of silence for
// each AAC frame (1024 samples a channel), so the audio clock, and with it the player's position, moves as it would.
package stubs.host

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaCodecInfo.CodecProfileLevel
import android.app.Application
import android.media.MediaFormat
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList

object TvCodecs {
    private var device: Application? = null

    /** Puts the decoders in the device's codec list, once for each device (Robolectric empties the list before each test). */
    fun install() {
        if (device === RuntimeEnvironment.getApplication()) return
        device = RuntimeEnvironment.getApplication()
        ShadowMediaCodecList.reset()  // also drops a codec list MediaCodecList read before the decoders were there
        val avc = intArrayOf(CodecProfileLevel.AVCProfileBaseline, CodecProfileLevel.AVCProfileMain, CodecProfileLevel.AVCProfileHigh)
            .map { CodecProfileLevel().apply { profile = it; level = CodecProfileLevel.AVCLevel51 } }
        decoder("tv.decoder.avc", MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080), avc) { input, _ ->
            input.position(input.limit())
        }
        var channels = 2
        decoder("tv.decoder.aac", MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC) }, emptyList(),  // any rate and channels
            { format -> channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 2) }) { input, output ->
            // 16-bit PCM silence for an AAC frame; the empty end-of-stream buffer gives none (its time is 0, not the stream's)
            if (input.hasRemaining()) output.put(ByteArray(minOf(output.remaining(), 1024 * 2 * channels)))
            input.position(input.limit())
        }
        MediaCodecUtil.clearDecoderInfoCache()  // and ExoPlayer's
    }

    private fun decoder(name: String, format: MediaFormat, levels: List<CodecProfileLevel>, configured: (MediaFormat) -> Unit = {},
                        process: (java.nio.ByteBuffer, java.nio.ByteBuffer) -> Unit) {
        val video = format.getString(MediaFormat.KEY_MIME)!!.startsWith("video/")
        val caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
            .setProfileLevels(levels.toTypedArray())
            .setColorFormats(if (video) intArrayOf(CodecCapabilities.COLOR_FormatYUV420Flexible) else null).build()
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(caps).build())
        ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(1 shl 20, 1 shl 16, object : ShadowMediaCodec.CodecConfig.Codec {
            override fun process(input: java.nio.ByteBuffer, output: java.nio.ByteBuffer) = process(input, output)
            override fun onConfigured(format: MediaFormat, surface: android.view.Surface?, crypto: android.media.MediaCrypto?, flags: Int) = configured(format)
        }))
    }
}
