/*
 * Stateless TelxEvent singleton; its empty body compiles only if TelxEvent declares no abstract
 * members.
 */
package app.telemetry2

import com.evtetec.telx.TelxEvent

object NoOpTelx : TelxEvent {

}
