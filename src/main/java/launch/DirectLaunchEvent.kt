package launch

import com.evtetec.telx.TelxEvent

/**
 * Sent when the app was started directly, neither from a push notification nor from a link.
 */
object DirectLaunchEvent : TelxEvent
