/*
 * Marks a span of video by its start and end times, with an id taken from the start.
 */
package com.lornelix.core.model.history_browser

import java.io.Serializable
import org.joda.time.DateTime

data class VideoInterval(
        val start: DateTime,
        var end: DateTime
) : Serializable {

  val id: String
    get() = start.toString("yyyyMMddHHmmss.SSS")

  /**
   * Equal start and end count as invalid.
   */
  val isValid: Boolean
    get() = start.isBefore(end)
}
