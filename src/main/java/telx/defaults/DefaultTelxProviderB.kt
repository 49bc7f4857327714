/*
 * Stateless singleton implementing TelxEvent; it adds no members of its own.
 */
package telx.defaults

import com.evtetec.telx.TelxEvent

object DefaultTelxProviderB : TelxEvent
