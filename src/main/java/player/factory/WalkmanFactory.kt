/*
 * Contract that creates a Walkman for a given content type.
 */
package player.factory

import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.walkman.Walkman

interface WalkmanFactory {
    fun createWalkman(contentType: ContentType): Walkman
}
