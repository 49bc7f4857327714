package com.evtetec.media.player.common

/**
 * The unit a bitrate is given in.
 */
enum class Bitrate {
    BPS, KBPS, MBPS, GBPS
}
