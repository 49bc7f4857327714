/*
 * Enumerates client-side and server-side ad delivery, each with a readable label.
 */
package com.evtetec.dtci.media.player.ads

enum class AdDeliveryType(val typeName: String) {
    CLIENT_SIDE("Client Side"),
    SERVER_SIDE("Server Side")
}
