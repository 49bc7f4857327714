/*
 * TelxEvent reporting a reached progress milestone along with the page that reached it.
 */
package app.fennodex.telemetry

import com.evtetec.telx.TelxEvent

data class PercentPageViewedFennoDexEvent(
    val contentId: String,
    val seriesId: String?,
    val progressPercent: Int,
    val pageNumber: Int,
    val pageNumberTotal: Int
) : TelxEvent
