package library

import app.content5.Identifiable
import com.evtetec.telx.TelxEvent

/**
 * Sent when the filters applied to the library change, with the content kinds now applied.
 */
data class LibraryFilterEvent(val filters: List<Identifiable>) : TelxEvent
