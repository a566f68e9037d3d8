package com.lornelix.core.model.camera.motion

import java.io.Serializable

/**
 * The motion regions (regions of interest) of a camera, read by MotionRegionsDeserializer.
 */
class MotionRegions(val regions: Array<Region>) : Serializable
