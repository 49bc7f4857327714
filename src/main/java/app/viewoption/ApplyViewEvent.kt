package app.viewoption

import com.evtetec.model.core.ViewOption
import com.evtetec.telx.TelxEvent

/**
 * Represents an event related to applying a [ViewOption].
 */
data class ApplyViewEvent(val viewOption: ViewOption) : TelxEvent
