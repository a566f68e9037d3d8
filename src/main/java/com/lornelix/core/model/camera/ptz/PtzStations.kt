package com.lornelix.core.model.camera.ptz

/**
 * The saved positions of a PTZ camera, read by PtzStationsDeserializer.
 */
data class PtzStations(val stations: List<PtzStation>)
