package app.network

import com.lornelix.core.data_manager.SessionManager
import com.lornelix.core.model.Cookies
import com.lornelix.core.model.camera.briderio.BriderioComposites
import com.lornelix.core.model.camera.briderio.BriderioCompositesDeserializer
import com.lornelix.core.model.camera.briderio.BriderioConfig
import com.lornelix.core.model.camera.briderio.BriderioConfigDeserializer
import com.lornelix.core.model.camera.motion.MotionRegions
import com.lornelix.core.model.camera.motion.MotionRegionsDeserializer
import com.lornelix.core.model.camera.ptz.PtzStations
import com.lornelix.core.model.camera.ptz.PtzStationsDeserializer
import com.lornelix.core.model.device.Device
import com.lornelix.core.model.device.DeviceDeserializer
import com.lornelix.core.model.layout.Layout
import com.lornelix.core.model.layout.LayoutDeserializer
import com.lornelix.core.model.metric.BridgeMetricsDeserializer
import com.lornelix.core.model.metric.BridgeMetricsResponse
import com.lornelix.core.model.metric.CameraMetricsDeserializer
import com.lornelix.core.model.metric.CameraMetricsResponse

import j.c.d1.b

import o.b0

import r.s
import r.x.a.g_2
import r.y.a.a

/**
 * ApiClient is a class to handle api requests.
 * <p>
 * It contains a retrofit object and an http client object. The retrofit object is used to send api requests.
 * It can be used to perform api tasks like getting authkey,
 * and making api calls.
 */
internal class ApiClient(val baseUrl: String, private var okHttpClient: b0? = null) {

    private var retrofit: s? = null

    /**
     * This replaces what getRetrofitOrCreate returns but leaves the held client unchanged.
     */
    fun setRetrofit(retrofit: s?) {
        this.retrofit = retrofit
    }

    /**
     * Once a retrofit instance exists, a new client has no effect on it until setRetrofit(null)
     * forces getRetrofitOrCreate to rebuild.
     */
    fun setOkHttpClient(okHttpClient: b0?) {
        this.okHttpClient = okHttpClient
    }

    fun getCookiesString(): String {
        val authKey = Cookies.simplifiedCookiesString
        return authKey
    }

    fun getHttpClient(): b0? {
        return okHttpClient
    }

    fun getOkHttpClient(): b0? {
        return okHttpClient
    }

    fun getRetrofit(): s? {
        return retrofit
    }

    /**
     * The argument is used only when no client is held yet. Once built, the same instance is
     * returned and later arguments are ignored.
     */
    fun getRetrofitOrCreate(okHttpClient: b0): s {
        if (retrofit == null) {
            if (this.okHttpClient != null) {
                retrofit = createRetrofit(this.okHttpClient!!)
            } else {
                retrofit = createRetrofit(okHttpClient)
            }
        }
        return retrofit!!
    }

    private fun createRetrofit(okHttpClient: b0): s {
        // This overwrites the held client, so getHttpClient returns the client this instance was
        // built with.
        this.okHttpClient = okHttpClient
        // Each model type listed here has its own deserializer registered, and the parser is built
        // only after all of them are added.
        val jsonParser = h.f.j.e_2()
            .a(Layout::class.java, LayoutDeserializer())
            .a(Device::class.java, DeviceDeserializer())
            .a(
                CameraMetricsResponse::class.java,
                CameraMetricsDeserializer()
            )
            .a(
                BriderioConfig::class.java,
                BriderioConfigDeserializer()
            )
            .a(
                BriderioComposites::class.java,
                BriderioCompositesDeserializer()
            )
            .a(
                BridgeMetricsResponse::class.java,
                BridgeMetricsDeserializer()
            )
            .a(
                MotionRegions::class.java,
                MotionRegionsDeserializer()
            )
            .a(
                PtzStations::class.java,
                PtzStationsDeserializer()
            )
            .a()

        val builder = s.b()
            .a(baseUrl)
            .a(a.a(jsonParser))
        builder.a(a.a())
            .a(
                g_2.a(
                    b.b()
                )
            )
        builder.a(okHttpClient)
        return builder.a()
    }

    fun getAuthKey(): String {
        // Returns an empty string when SessionManager has no cookies.
        return SessionManager.getCookies()?.authKey ?: ""
    }
}
