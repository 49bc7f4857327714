/*
 * Pairs a player error category with its instrumentation code string.
 */
package com.evtetec.media.common.player

data class PlayerErrorData(
    val playerErrorType: PlayerErrorType,
    val code: String,
)
