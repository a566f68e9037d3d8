/*
 * Builds and caches one Retrofit instance for a base URL. The instance is wired to an
 * OkHttpClient, a Gson parser with custom deserializers for camera, device, layout and metric
 * models, and an RxJava 2 call adapter. getRetrofitOrCreate creates it on the first call and
 * returns the cached one afterwards, while the setters can replace the client or the Retrofit
 * object at any time. Cookie and auth-key values are read from shared cookie and session state,
 * not stored here.
 */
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

import io.reactivex.schedulers.Schedulers

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * ApiClient is a class to handle api requests.
 * <p>
 * It contains a retrofit object and an http client object. The retrofit object is used to send api requests.
 * It can be used to perform api tasks like getting authkey,
 * and making api calls.
 */
class ApiClient(val baseUrl: String, private var okHttpClient: OkHttpClient? = null) {

    /**
     * Null until getRetrofitOrCreate or setRetrofit sets it; setting it back to null makes the
     * next getRetrofitOrCreate build a new instance.
     */
    private var retrofit: Retrofit? = null

    fun setRetrofit(retrofit: Retrofit?) {
        this.retrofit = retrofit
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient?) {
        this.okHttpClient = okHttpClient
    }

    /**
     * Reads the shared cookie string on each call; nothing is cached in this object.
     */
    fun getCookiesString(): String {
        val authKey = Cookies.simplifiedCookiesString
        return authKey
    }

    fun getHttpClient(): OkHttpClient? {
        return okHttpClient
    }

    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }

    fun getRetrofit(): Retrofit? {
        return retrofit
    }

    /**
     * The stored client wins over the argument: if one came from the constructor or
     * setOkHttpClient, the argument is not used. Once a Retrofit exists, both are ignored and the
     * cached instance is returned.
     */
    fun getRetrofitOrCreate(okHttpClient: OkHttpClient): Retrofit {
        if (retrofit == null) {
            if (this.okHttpClient != null) {
                retrofit = createRetrofit(this.okHttpClient!!)
            } else {
                retrofit = createRetrofit(okHttpClient)
            }
        }
        return retrofit!!
    }

    private fun createRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The chosen client is stored, so getOkHttpClient afterwards returns the one this Retrofit
        // uses.
        this.okHttpClient = okHttpClient
        val jsonParser = com.google.gson.GsonBuilder()
            .registerTypeAdapter(Layout::class.java, LayoutDeserializer())
            .registerTypeAdapter(Device::class.java, DeviceDeserializer())
            .registerTypeAdapter(
                CameraMetricsResponse::class.java,
                CameraMetricsDeserializer()
            )
            .registerTypeAdapter(
                BriderioConfig::class.java,
                BriderioConfigDeserializer()
            )
            .registerTypeAdapter(
                BriderioComposites::class.java,
                BriderioCompositesDeserializer()
            )
            .registerTypeAdapter(
                BridgeMetricsResponse::class.java,
                BridgeMetricsDeserializer()
            )
            .registerTypeAdapter(
                MotionRegions::class.java,
                MotionRegionsDeserializer()
            )
            .registerTypeAdapter(
                PtzStations::class.java,
                PtzStationsDeserializer()
            )
            .create()

        // Retrofit asks converter factories in the order they are added, so the parser with the
        // custom deserializers is consulted before the plain Gson factory added next.
        val builder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(jsonParser))
        builder.addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(
                RxJava2CallAdapterFactory.createWithScheduler(
                    Schedulers.io()
                )
            )
        builder.client(okHttpClient)
        return builder.build()
    }

    fun getAuthKey(): String {
        // Falls back to an empty string when the session holds no cookies.
        return SessionManager.getCookies()?.authKey ?: ""
    }
}
