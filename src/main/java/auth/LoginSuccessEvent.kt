package auth

import com.evtetec.telx.TelxEvent

/**
 * Sent when a user signed in.
 */
object LoginSuccessEvent : TelxEvent
