/*
 * Builds a subscription map keyed by camera or account id, where each entry is a
 * WebSocketDeviceRequest listing resources and events, and serializes it with Gson under the
 * "cameras" key. Each add method replaces any existing entry for the same key rather than merging.
 */
package com.lornelix.core.websocket

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Subscription map sent over the websocket connection.
 * For each camera (or account) it holds the resources and events to subscribe to.
 */
class WebSocketRequest(@SerializedName("cameras") var devices: MutableMap<String, WebSocketDeviceRequest> = mutableMapOf()) {

    /**
     * Each id gets a default WebSocketDeviceRequest, and repeated ids collapse into one entry.
     */
    constructor(vararg devices: String) : this() {
        devices.forEach {
            this.devices[it] = WebSocketDeviceRequest()
        }
    }

    fun addEvents(devices: Array<String>, resources: List<String>, events: List<String>) {
        devices.forEach {
            this.devices[it] = WebSocketDeviceRequest(resources, events)
        }
    }

    /**
     * With isTest only the pair for index count is added; otherwise pairs run from 0 to count-1,
     * so count 2 gives IOI0, IOA0, IOI1, IOA1 and count 0 gives an empty list.
     */
    fun addIO(deviceID: String, count: Int, isTest: Boolean = false) {
        val ios = mutableListOf<String>()
        if (isTest) {
            ios.add("IOI$count")
            ios.add("IOA$count")
        } else {
            (0 until count).forEach {
                ios.add("IOI$it")
                ios.add("IOA$it")
            }
        }
        devices[deviceID] = WebSocketDeviceRequest(listOf("event"), ios)
    }

    fun addLayouts(accountId: String) {
        val layoutSources = listOf("AEEC", "AEED", "AEEL")
        devices[accountId] = WebSocketDeviceRequest(listOf("event"), layoutSources)
    }

    /**
     * Returns the JSON form of the map.
     */
    override fun toString(): String {
        return gson.toJson(this)
    }

    companion object {
        private val gson = Gson()
    }
}
