package events

import com.evtetec.telx.TelxEvent

/**
 * Telemetry event for a "Go Further" selection.
 *
 * @param [title] the title of the item
 * @param [placement] where the item was placed, "In content" by default
 */
internal data class GoFurtherEvent(
    val title: String,
    val placement: String = "In content",
) : TelxEvent
