/*
 * Describes a named device whose connection state can be polled or observed as a stream.
 */
package player.connectivity

import io.reactivex.Observable

interface Connectable {
    fun observeConnected() : Observable<Boolean>
    val deviceName : String
    val connectionAllowed : Boolean?
    fun isConnected() : Boolean
}
