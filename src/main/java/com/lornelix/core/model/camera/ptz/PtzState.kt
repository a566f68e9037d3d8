package com.lornelix.core.model.camera.ptz

/**
 * The answer of the PTZ state command (GET /camera/command?t=ptz, HistoryBrowserApi
 * getCameraCommandState). No caller reads a field of it yet, so it holds none.
 */
class PtzState
