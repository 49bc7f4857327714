package auth

import com.evtetec.telx.TelxEvent

/**
 * Sent when a new account was created and signed in.
 */
object RegistrationSuccessEvent : TelxEvent
