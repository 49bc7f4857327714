package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

/**
 * A call to action on the settings page (log in, log out, restore); success is set once the
 * action has succeeded.
 */
data class CallToActionEvent(val action: String, val success: Boolean = false) : TelxEvent
