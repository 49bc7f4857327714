/*
 * Records a change to push notification settings as an analytics map.
 */
package telemetry.events

import com.evtetec.torsarex.telemetry.adapters.putIfNotEmpty
import com.evtetec.telx.TelxEvent

data class NotificationSettingsChangedEvent(
    val eventDetails: Boolean
) : TelxEvent {
    fun toAnalyticsMap(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // The flag becomes the text push enabled or push disabled under event_detail.
        map.putIfNotEmpty(
            "event_detail",
            if (eventDetails) "push enabled" else "push disabled"
        )
        return map
    }
}
