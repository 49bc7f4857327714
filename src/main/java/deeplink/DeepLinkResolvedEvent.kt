package deeplink

import com.evtetec.telx.TelxEvent

/**
 * Sent when a link resolved to a screen of the app; deepLink is the resolved link.
 */
data class DeepLinkResolvedEvent(val deepLink: String) : TelxEvent
