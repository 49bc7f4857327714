/*
 * Maps each content state change from the source into a pair of an entity reference and a function
 * that rewrites that entity's Personalization.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.PlaybackChange
import com.evtetec.prism.card.personalization.Personalization
import io.reactivex.Observable

/**
 * The only call made on the source is observeContentState.
 */
class PlaybackPersonalizationActions(
    private val personalizationRepository: ContentStateSource
) {

    fun playbackChangeEvents(): Observable<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>> =
        personalizationRepository.observeContentState().map { playbackChange: PlaybackChange ->
            // No branches: every playback change ends in NoWhenBranchMatchedException
            when (playbackChange) {
            }
        }
}
