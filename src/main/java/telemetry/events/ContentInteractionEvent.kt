/*
 * Describes a user interaction with a piece of content and flattens it into a string map for
 * analytics under fixed snake_case keys.
 */
package telemetry.events

import com.evtetec.torsarex.telemetry.adapters.putIfNotEmpty
import com.evtetec.telx.TelxEvent

data class ContentInteractionEvent(
    val eventDetails: String,
    val contentId: String,
    val contentType: String,
    val actionMethod: String,
    val actionLocation: String,
    val pageName: String
) : TelxEvent {
    fun toAnalyticsMap(): Map<String, String> {
        // A LinkedHashMap keeps the keys in the order they are put.
        val map = LinkedHashMap<String, String>()
        map.putIfNotEmpty("event_detail", eventDetails)
        map.putIfNotEmpty("content_id", contentId)
        map.putIfNotEmpty("content_type", contentType)
        map.putIfNotEmpty("action_method", actionMethod)
        map.putIfNotEmpty("action_location", actionLocation)
        map.putIfNotEmpty("page_name", pageName)
        return map
    }
}
