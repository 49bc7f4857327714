package com.evtetec.media.player.creation.repository

import app.player2.MediaPlayer
import io.reactivex.Single

/**
 * Builds a new player for a piece of content, given by id, type ("video" or "audio") and the
 * request's extra parameters.
 */
interface MediaPlayerRepositoryCreator {
    fun create(id: String, type: String, params: Map<String, Any>): Single<MediaPlayer>
}
