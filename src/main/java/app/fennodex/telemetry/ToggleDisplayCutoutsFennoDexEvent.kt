/*
 * TelxEvent carrying only the new enabled flag for display cutouts.
 */
package app.fennodex.telemetry

import com.evtetec.telx.TelxEvent

data class ToggleDisplayCutoutsFennoDexEvent(
    val enabled: Boolean
) : TelxEvent
