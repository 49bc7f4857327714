/*
 * TelxEvent holding a content id and optional current and total page numbers.
 */
package app.fennodex.telemetry

import com.evtetec.telx.TelxEvent

data class FennoDexContentViewEvent(
    val contentId: String,
    val currentPageNumber: Int?,
    val pageNumberTotal: Int?
) : TelxEvent
