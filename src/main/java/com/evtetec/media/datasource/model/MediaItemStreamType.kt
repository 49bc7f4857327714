/*
 * Two fixed stream kinds: live playback or on-demand content.
 */
package com.evtetec.media.datasource.model

enum class MediaItemStreamType {

    LIVE,
    ON_DEMAND
}
