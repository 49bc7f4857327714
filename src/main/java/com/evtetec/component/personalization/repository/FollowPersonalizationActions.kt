package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.Entity
import com.evtetec.model.core.FollowChange
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.FollowingPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.withFollow
import com.evtetec.prism.card.withDefaultPersonalization
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import reactive.maybeError
import util.castOrNull

class FollowPersonalizationActions(
    private val personalizationRepository: ComponentPersonalizationRepository,
    private val defaultPersonalizationFactory: Personalization.Factory,
    private val doOnFollowUpdate: () -> Unit = {}
) {

    fun followChangeEvents(): Observable<List<Pair<Entity.Reference<*>, (Personalization) -> Personalization>>> =
        personalizationRepository.observeContent().map { followChange: FollowChange ->
            when (followChange) {
                is FollowChange.Update -> {
                    // requireNotNull throws if a reference is missing from values. This runs only
                    // when the returned function is applied to a FollowingPersonalization, not
                    // inside map.
                    val followUpdateFunctionFactory: (Entity.Reference<*>) -> Personalization.FollowState<Boolean> = { entityReference ->
                        Personalization.FollowState.Value(
                            requireNotNull(followChange.values[entityReference])
                        )
                    }

                    followChange.references.map { entityReference ->
                        entityReference to { personalization: Personalization ->
                            if (personalization is FollowingPersonalization) {
                                personalization.withFollowState(
                                    followUpdateFunctionFactory(entityReference)
                                )
                            } else {
                                // Other personalization types pass through unchanged.
                                personalization
                            }
                        }
                    }
                }
            }
        }

    fun <Reference : Entity.Reference<*>> followContent(contentReference: Reference): Completable =
        personalizationRepository.loadReferenceActions(contentReference)

    fun <Reference : Entity.Reference<*>> unfollowContent(contentReference: Reference): Completable =
        personalizationRepository.removeReference(contentReference)

    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> addFollow(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        followRequest(componentData, personalizationRepository::addFollow, true)

    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> removeFollow(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        followRequest(componentData, personalizationRepository::removeFollow, false)

    // If the component's personalization, with the default applied, is not
    // FollowingPersonalization, the result is an error Maybe and followAction is never called.
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> followRequest(
        componentData: Data,
        followAction: (Data) -> Completable,
        targetValue: Boolean
    ): Maybe<(Personalization) -> Personalization> =
        withDefaultPersonalization(componentData, defaultPersonalizationFactory).castOrNull<FollowingPersonalization>()
            ?.let { personalization: FollowingPersonalization ->
                if (personalization.visible.alreadyInState(targetValue)) {
                    // An empty Maybe means no repository call and no doOnFollowUpdate. The caller
                    // gets no update to apply.
                    Maybe.empty()
                } else {
                    followAction(componentData)
                        .doOnComplete {
                            // Runs only when followAction completes without error, before the
                            // update function is emitted.
                            doOnFollowUpdate()
                        }
                        .andThenJust {
                            // This throws IllegalArgumentException when the returned function is
                            // applied to a personalization that is not following.
                            require(it is FollowingPersonalization)
                            withFollow(it, targetValue)
                        }
                }
            } ?: maybeError("Cannot set follow state to $targetValue for $componentData")

    // Updating counts as already in state, so a repeat request while one is in flight is dropped
    // rather than sent again. A Value counts only when it equals the target.
    private fun Personalization.FollowState<Boolean>.alreadyInState(targetValue: Boolean) =
        this is Personalization.FollowState.Updating || this is Personalization.FollowState.Value && data == targetValue
}
