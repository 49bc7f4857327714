package com.evtetec.libdeeplink.event

import com.evtetec.telx.TelxEvent

/**
 * Sent when the deep link activity opened a screen for a link; null when the intent had no data.
 */
data class DeepLinkEvent(val deepLink: String?) : TelxEvent
