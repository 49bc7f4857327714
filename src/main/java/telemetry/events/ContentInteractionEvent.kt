package telemetry.events

import com.evtetec.torsarex.telemetry.adapters.TelemetryStrings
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
        // LinkedHashMap keeps keys in the order they are put below.
        val map = LinkedHashMap<String, String>()
        // Every value goes through putIfNotEmpty, so consumers should not expect all six keys in
        // the map.
        TelemetryStrings.putIfNotEmpty(map, "event_detail", eventDetails)
        TelemetryStrings.putIfNotEmpty(map, "content_id", contentId)
        TelemetryStrings.putIfNotEmpty(map, "content_type", contentType)
        TelemetryStrings.putIfNotEmpty(map, "action_method", actionMethod)
        TelemetryStrings.putIfNotEmpty(map, "action_location", actionLocation)
        TelemetryStrings.putIfNotEmpty(map, "page_name", pageName)
        return map
    }
}
