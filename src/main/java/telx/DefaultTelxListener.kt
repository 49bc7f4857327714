/*
 * Singleton implementing TelxEvent that declares no members of its own.
 */
package telx

import com.evtetec.telx.TelxEvent

object DefaultTelxListener : TelxEvent
