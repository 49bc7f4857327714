/*
 * Telemetry event carrying a content item's identifier with optional viewer orientation, current
 * page and total page count.
 */
package com.evtetec.fennodex.telemetry

import com.evtetec.telx.TelxEvent

data class FennoDexContentViewEvent(
        private val contentId: String,
        private val viewerOrientation: FennoDexOrientation?,
        private val currentPageNumber: Int?,
        private val pageNumberTotal: Int?
) : TelxEvent {

    enum class FennoDexOrientation {
        HORIZONTAL,
        VERTICAL
    }
}
