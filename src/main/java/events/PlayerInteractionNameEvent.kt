package events

import com.evtetec.telx.TelxEvent

/**
 * Telemetry event for an interaction with the player known by its name, e.g. "CLOSED_CAPTIONS_ON";
 * it is sent as a "media interaction" with the name lower-cased and underscores as spaces.
 */
data class PlayerInteractionNameEvent(val interactionName: String) : TelxEvent
