/*
 * Ad environments, each paired with the lowercase string stored in value.
 */
package com.evtetec.media.playbacksession.advertisingInfo

enum class AdEnvironment(val value: String) {
    STANDARD("default"), PROD("prod"), DEV("dev")
}
