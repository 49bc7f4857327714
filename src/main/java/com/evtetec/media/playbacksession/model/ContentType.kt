/*
 * Stream formats. The Shield factory only ever picks DASH or HLS.
 */
package com.evtetec.media.playbacksession.model

enum class ContentType {
    DASH, HLS, NONE;
}
