package telemetry

import app.fennodex.telemetry.ViewerPageModeAction
import com.evtetec.telx.TelxEvent

/**
 * Sent when the issue viewer's page mode or an overflow option changes; the action says which.
 */
data class ViewerPageModeEvent(val action: ViewerPageModeAction) : TelxEvent
