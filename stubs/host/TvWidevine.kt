// Stand-in for the device's Widevine CDM (the host has no Widevine), as ExoPlayer's ExoMediaDrm: it opens sessions,
// makes a key request {"device":"<the device's unique id, hex>","pssh":"<base64 of the scheme data, or empty>"} for
// the licence server of the app's callback, loads any non-empty licence answer as the session's keys (an empty one is
// a denial) and gives the framework's crypto config for the decoders. It decrypts nothing: the stand-in media are clear.
package stubs.host

import android.media.DeniedByServerException
import android.media.UnsupportedSchemeException
import android.os.PersistableBundle
import android.util.Base64
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DrmInitData
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkCryptoConfig
import org.json.JSONObject
import java.util.UUID

class TvWidevine(private val uuid: UUID) : ExoMediaDrm {
    private val sessions = mutableMapOf<String, Boolean>()  // open sessions (hex id) -> keys loaded
    private var nextSession = 1
    private var references = 1

    init {
        if (uuid != C.WIDEVINE_UUID) throw UnsupportedSchemeException("no CDM for $uuid")
    }

    override fun setOnEventListener(listener: ExoMediaDrm.OnEventListener?) {}  // keys never expire: no events
    override fun setOnKeyStatusChangeListener(listener: ExoMediaDrm.OnKeyStatusChangeListener?) {}
    override fun setOnExpirationUpdateListener(listener: ExoMediaDrm.OnExpirationUpdateListener?) {}

    override fun openSession(): ByteArray {
        check(references > 0) { "released" }
        val id = java.nio.ByteBuffer.allocate(4).putInt(nextSession++).array()
        sessions[hex(id)] = false
        return id
    }

    override fun closeSession(sessionId: ByteArray) {
        sessions.remove(hex(sessionId))
    }

    override fun getKeyRequest(scope: ByteArray, schemeDatas: List<DrmInitData.SchemeData>?, keyType: Int,
                               optionalParameters: HashMap<String, String>?): ExoMediaDrm.KeyRequest {
        val pssh = schemeDatas?.firstOrNull { it.data != null }?.data?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
        val body = JSONObject().put("device", DEVICE_ID).put("pssh", pssh).toString().toByteArray(Charsets.UTF_8)
        val type = if (keyType == ExoMediaDrm.KEY_TYPE_RELEASE) ExoMediaDrm.KeyRequest.REQUEST_TYPE_RELEASE
            else ExoMediaDrm.KeyRequest.REQUEST_TYPE_INITIAL
        return ExoMediaDrm.KeyRequest(body, "", type)
    }

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        if (response.isEmpty()) throw DeniedByServerException("empty licence")
        if (hex(scope) in sessions) sessions[hex(scope)] = true
        return ByteArray(0)  // streaming keys: no key set to keep
    }

    override fun getProvisionRequest() = ExoMediaDrm.ProvisionRequest(ByteArray(0), "")  // the device is provisioned
    override fun provideProvisionResponse(response: ByteArray) {}

    override fun queryKeyStatus(sessionId: ByteArray): Map<String, String> =
        if (sessions[hex(sessionId)] == true) mapOf("LicenseType" to "Streaming", "PlayAllowed" to "True") else emptyMap()

    override fun requiresSecureDecoder(sessionId: ByteArray, mimeType: String) = false

    override fun acquire() {
        check(references++ > 0) { "released" }
    }

    override fun release() {
        if (--references == 0) sessions.clear()
    }

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        sessions[hex(sessionId)] = true
    }

    override fun getMetrics(): PersistableBundle? = null
    override fun getPropertyString(propertyName: String) = ""  // no caller reads the CDM's properties
    override fun getPropertyByteArray(propertyName: String) = ByteArray(0)
    override fun setPropertyString(propertyName: String, value: String) {}
    override fun setPropertyByteArray(propertyName: String, value: ByteArray) {}
    override fun createCryptoConfig(sessionId: ByteArray) = FrameworkCryptoConfig(uuid, sessionId, false)
    override fun getCryptoType() = C.CRYPTO_TYPE_FRAMEWORK

    private fun hex(id: ByteArray) = id.joinToString("") { "%02x".format(it) }

    companion object {
        const val DEVICE_ID = "3c9f2e71a04b5d86e1f7093a2b6c4d58"  // this device's unique id (16 bytes)
    }
}
