/*
 * Exposes the layout, device, camera and audit calls of the CloudApi Retrofit service, creating
 * that service once when the repository is constructed. Only two methods add logic of their own:
 * getDeviceCounts builds today's time window, and getFullLayouts fans out one layout request per
 * id and joins the results.
 */
package app.network.api

import com.lornelix.core.model.camera.request.AllCamerasRequest
import com.lornelix.core.model.layout.AuditLayoutDataRequest
import com.lornelix.core.model.layout.AuditLayoutRequest
import com.lornelix.core.model.layout.FullLayout
import app.network.ApiClient
import app.network.OkHttpClientFactory
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Each method delegates to exactly one CloudApi call of the same name (turnOn/OffCameras call
 * turnAllOn/turnAllOff).
 */
class LayoutRepository(networkManager: ApiClient) {
    private val retrofit = networkManager.getRetrofitOrCreate(OkHttpClientFactory(60000).getBuilder().build())
    private val vmsApi = retrofit.create(CloudApi::class.java)

    fun getDevices() = vmsApi.getDevices()

    fun getLayouts() = vmsApi.getLayouts()

    fun getDeviceCounts(deviceId: String): Single<Array<Array<Any>>> {
        // Start is today at local midnight, e.g. any moment on a day becomes that day at
        // 00:00:00.000, formatted as yyyyMMddHHmmss.SSS.
        val start = DateTime.now().withMillisOfDay(0).toString("yyyyMMddHHmmss.SSS")
        // End is one millisecond before the next midnight, i.e. 23:59:59.999 of the same day, so
        // the window spans the whole current day in the device's default time zone.
        val end = DateTime.now().plusDays(1).withMillisOfDay(0).minusMillis(1).toString("yyyyMMddHHmmss.SSS")
        return vmsApi.getAnalyticsSnapshot(deviceId, start, end, "101", "in", "out")
    }

    fun getLayout(id: String) = vmsApi.getLayout(id)

    /**
     * Each result is cast to FullLayout, so a result of any other type throws ClassCastException.
     * No ids give an empty list.
     */
    fun getFullLayouts(ids: List<String>): Single<List<FullLayout>> {
        // Returned directly because zip over no sources has nothing to combine.
        if (ids.isEmpty()) return Single.just(emptyList())
        // zip subscribes to every request and emits once all have succeeded, with results in the
        // order of ids. The first error fails the whole Single.
        return Single.zip(
            ids.map { getLayout(it) },
            { results: Array<Any> ->
                results.map { it as FullLayout }
            }
        )
    }

    fun createLayout(layout: FullLayout) = vmsApi.createLayout(layout)

    fun turnOffCameras(cameras: List<String>) = vmsApi.turnAllOff(AllCamerasRequest(cameras))

    fun deleteLayout(layoutId: String) = vmsApi.deleteLayout(layoutId)

    fun turnOnCameras(cameras: List<String>) = vmsApi.turnAllOn(AllCamerasRequest(cameras))

    fun updateLayout(layout: FullLayout) = vmsApi.updateLayout(layout)

    fun getAuditLayout(layoutId: String) =
        vmsApi.logClientAudit(AuditLayoutRequest("get_layout", AuditLayoutDataRequest(layoutId)))
}
