package com.evtetec.dtci.media.player.model

/**
 * Which set of controls the video player offers.
 */
enum class ControlConfiguration {
    /**
     * Declaration order sets the ordinals: ALL is 0 and LINEAR is 1.
     */
    ALL, LINEAR
}
