package auth

import com.evtetec.telx.TelxEvent

/**
 * Sent when a user signed out.
 */
object LogoutSuccessEvent : TelxEvent
