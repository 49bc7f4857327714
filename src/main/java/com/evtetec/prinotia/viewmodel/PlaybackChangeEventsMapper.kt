/*
 * Builds the update from a pair: the entity reference becomes the key of a playback action and the
 * transform is passed on as the update function.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.model.core.EntityRef
import com.evtetec.prism.card.personalization.Personalization
import personalization.PersonalizationAction

/**
 * Maps a playback change to a personalization update.
 */
internal object PlaybackChangeEventsMapper :
    (Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>) -> FeedAction {

    /**
     * Each pair yields exactly one update.
     */
    override fun invoke(playbackChanges: Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>): FeedAction =
        FeedAction.PersonalizationUpdate(
            action = PersonalizationAction.Playback(key = playbackChanges.first),
            function = playbackChanges.second
        )

}
