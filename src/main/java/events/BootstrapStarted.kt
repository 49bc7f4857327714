package events

import com.evtetec.telx.TelxEvent

/**
 * Sent when the boot sequence starts on a launch without a link.
 */
object BootstrapStarted : TelxEvent
