/*
 * Kinds of content a transition moves between; only COMMERCIAL marks an ad.
 */
package com.evtetec.media.player.ads.heartbeats

enum class ContentType {
    COMMERCIAL,
    SLATE,
    PROGRAM,
    OTHER
}
