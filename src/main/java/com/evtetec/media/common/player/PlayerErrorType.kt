/*
 * Categories a player failure is sorted into, with UNKNOWN as the fallback.
 */
package com.evtetec.media.common.player

enum class PlayerErrorType {
    UNKNOWN,
    CONNECTION,
    AUTHORIZATION,
}
