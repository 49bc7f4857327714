/*
 * Turns follow requests and follow updates from the repository into functions that rewrite a
 * Personalization. followChangeEvents maps each FollowUpdates emission into transforms keyed by
 * entity reference. addFollow and removeFollow go through followRequest. It checks the current
 * follow state, runs a repository action, calls doOnFollowUpdate when that action completes, and
 * then yields a transform that sets follow to the target value. followContent and unfollowContent
 * pass a reference straight to the repository.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.extension.rx.andThenJust
import com.evtetec.model.core.EntityRef
import com.evtetec.model.core.FollowUpdates
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.FollowPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.withFollow
import com.evtetec.prism.card.withDefaultPersonalization
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import reactive.maybeError
import util.castOrNullOf

/**
 * doOnFollowUpdate defaults to a no-op. It runs after each addFollow or removeFollow whose
 * repository Completable completes.
 */
class FollowPersonalizationActions(
    private val personalizationRepository: ComponentPersonalizationRepository,
    private val defaultPersonalizationFactory: Personalization.Factory,
    private val doOnFollowUpdate: () -> Unit = {}
) {

    fun followChangeEvents(): Observable<List<Pair<EntityRef.EntityReference<*>, (Personalization) -> Personalization>>> =
        personalizationRepository.observeContent().map { followChange: FollowUpdates ->
            when (followChange) {
                is FollowUpdates.UpdateFollow -> {
                    // requireNotNull throws if a reference is missing from values. This runs only
                    // when the returned function is applied to a FollowPersonalization, not
                    // inside map.
                    val followUpdateFunctionFactory: (EntityRef.EntityReference<*>) -> Personalization.State<Boolean> = { entityReference ->
                        Personalization.State.Value(
                            requireNotNull(followChange.followUpdates[entityReference])
                        )
                    }

                    // Each key of the update gives one pair. For example, keys {a, b} with
                    // followUpdates {a→true, b→false} give two functions: one sets a's state to
                    // Value(true), the other sets b's to Value(false).
                    followChange.keys.map { entityReference ->
                        entityReference to { personalization: Personalization ->
                            if (personalization is FollowPersonalization) {
                                personalization.withFollowState(
                                    followUpdateFunctionFactory(entityReference)
                                )
                            } else {
                                // Other personalization kinds come back unchanged, so callers can
                                // apply every function without checking the type first.
                                personalization
                            }
                        }
                    }
                }
            }
        }

    fun <Reference : EntityRef.EntityReference<*>> followContent(contentReference: Reference): Completable =
        personalizationRepository.loadReferenceActions(contentReference)

    fun <Reference : EntityRef.EntityReference<*>> unfollowContent(contentReference: Reference): Completable =
        personalizationRepository.removeReference(contentReference)

    // addFollow pairs loadCardActions with the target true, while removeFollow pairs
    // toggleComponent with the target false.
    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> addFollow(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        followRequest(componentData, personalizationRepository::loadCardActions, true)

    fun <Detail : ComponentDetail, Data : ComponentData<Detail>> removeFollow(
        componentData: Data
    ): Maybe<(Personalization) -> Personalization> =
        followRequest(componentData, personalizationRepository::toggleComponent, false)

    // If the component's personalization, with the default applied, is not
    // FollowPersonalization, the result is an error Maybe and followAction is never called.
    private fun <Detail : ComponentDetail, Data : ComponentData<Detail>> followRequest(
        componentData: Data,
        followAction: (Data) -> Completable,
        targetValue: Boolean
    ): Maybe<(Personalization) -> Personalization> =
        componentData.withDefaultPersonalization(defaultPersonalizationFactory).castOrNullOf(FollowPersonalization::class)
            ?.let { personalization: FollowPersonalization ->
                if (personalization.followState.alreadyInState(targetValue)) {
                    // The request is dropped without calling the repository. For example,
                    // addFollow on a state of Value(true), or on Updating, emits nothing.
                    Maybe.empty()
                } else {
                    followAction(componentData)
                        .doOnComplete {
                            doOnFollowUpdate()
                        }
                        .andThenJust {
                            // This lambda is the transform the Maybe yields. require throws
                            // IllegalArgumentException if it is later applied to a personalization
                            // that is not a FollowPersonalization.
                            require(it is FollowPersonalization)
                            it.withFollow(targetValue)
                        }
                }
            } ?: maybeError("Cannot set follow state to $targetValue for $componentData")

    // && binds tighter than ||. So Updating counts as already in state for either target, and
    // Value(x) matches only when x equals targetValue. Any other state lets the request proceed.
    private fun Personalization.State<Boolean>.alreadyInState(targetValue: Boolean) =
        this is Personalization.State.Updating || this is Personalization.State.Value && data == targetValue
}
