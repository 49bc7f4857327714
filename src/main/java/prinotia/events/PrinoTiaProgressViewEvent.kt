/*
 * Event value carrying a single integer progress figure for a progress view.
 */
package prinotia.events

import com.evtetec.telx.TelxEvent

data class PrinoTiaProgressViewEvent(private val progress: Int) : TelxEvent
