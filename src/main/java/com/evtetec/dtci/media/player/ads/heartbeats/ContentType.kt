/*
 * Enumerates content kinds. Only COMMERCIAL makes ContentInfo.isCommercial true.
 */
package com.evtetec.dtci.media.player.ads.heartbeats

enum class ContentType {
    COMMERCIAL,
    SLATE,
    PROGRAM,
    OTHER
}
