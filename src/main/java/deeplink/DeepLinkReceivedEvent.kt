package deeplink

import com.evtetec.telx.TelxEvent

/**
 * Sent for every link the boot sequence is given, before it is resolved.
 */
data class DeepLinkReceivedEvent(val deepLink: String) : TelxEvent
