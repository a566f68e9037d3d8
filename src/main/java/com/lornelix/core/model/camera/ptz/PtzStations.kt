package com.lornelix.core.model.camera.ptz

/** The stored PTZ positions of a camera (PtzStationsDeserializer). (Minimal; written by area A1 for ApiClient.) */
data class PtzStations(val stations: List<PtzStation>)
