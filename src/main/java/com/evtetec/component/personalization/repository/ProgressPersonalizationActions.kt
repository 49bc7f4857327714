/*
 * Turns add and remove requests for a component's completed progress, and the repository's change
 * stream, into functions that update a Personalization. A request resolves the component's
 * personalization with the default factory and casts it to ProgressPersonalization, falling back
 * to maybeError when the cast yields null. Otherwise it runs the repository action, then emits a
 * function that stores the new progress state.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.EntityRef.EntityReference
import com.evtetec.model.core.ProgressUpdates
import com.evtetec.model.core.ProgressValue
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.withDefaultPersonalization
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.card.personalization.Personalization.State
import com.evtetec.prism.card.personalization.ProgressPersonalization
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import util.castOrNullOf
import reactive.maybeError

class ProgressPersonalizationActions(private val personalizationRepository: CardSource, private val defaultPersonalizationFactory: Personalization.Factory): Any() {

    /**
     * The update function is built only after the action completes and computeUpdatedValue emits.
     * Its require fails if it is applied to a personalization that is not ProgressPersonalization.
     */
    private fun<Detail : ComponentDetail, Data : ComponentData<Detail>> progressCompletedRequest(componentData : Data, progressCompleteAction : (Data) -> Completable, targetValue : Boolean, computeUpdatedValue : Single<State<ProgressValue>>): Maybe<(Personalization) -> Personalization> {
        val progressPersonalization = componentData.withDefaultPersonalization(defaultPersonalizationFactory).castOrNullOf(ProgressPersonalization::class)
        return (if(progressPersonalization != null) {
            //Don't do anything if the state already matches the target value or is still updating.
            if(matchesTargetState(progressPersonalization.progressState, targetValue)) Maybe.empty()
            else progressCompleteAction(componentData).andThen(computeUpdatedValue).map<(Personalization) -> Personalization> {newState ->
                { p -> require(p is ProgressPersonalization); p.withProgressState(newState) }
            }.toMaybe()
        } else null) ?: maybeError("Cannot set progress complete state to $targetValue for $componentData")
    }

    /**
     * Updating always counts as a match, so no request is sent while a change is pending. For
     * example, Value with completed true and target true gives true and the request is empty,
     * while Initial gives false and the request proceeds.
     */
    private fun matchesTargetState(progressCompleteState: State<ProgressValue>, targetValue: Boolean): Boolean =
        progressCompleteState is State.Updating || (progressCompleteState is State.Value && progressCompleteState.data.completed == targetValue)

    fun<Detail : ComponentDetail, Data : ComponentData<Detail>> addProgressCompleted(componentData: Data): Maybe<(Personalization) -> Personalization>  {
        // After adding, the card is reloaded for the new state. If loadCard emits nothing, the
        // state falls back to Initial.
        return progressCompletedRequest(componentData, personalizationRepository::addAction, true, personalizationRepository.loadCard(componentData).map<State<ProgressValue>>{ State.Value(it)}.toSingle(State.Initial()))
    }

    fun progressChangeEvents(): Observable<List<Pair<EntityReference<*>, (Personalization) -> Personalization>>>{

        return personalizationRepository.observeCards().map { progressChange ->
            when(progressChange) {
                is ProgressUpdates.UpdateProgress -> {
                    // requireNotNull throws when a key has no entry in progressUpdates. The lookup
                    // runs only when the returned function is applied.
                    val progressUpdateFunctionFactory : (EntityReference<*>) -> State<ProgressValue> = {reference -> State.Value(requireNotNull(progressChange.progressUpdates[reference]))}
                    // Each key yields one pair, and personalizations of other kinds pass through
                    // unchanged.
                    progressChange.keys.map { it to { p : Personalization -> if (p is ProgressPersonalization) p.withProgressState(progressUpdateFunctionFactory(it)) else p}}
                }
            }
        }
    }

    fun<Detail : ComponentDetail, Data : ComponentData<Detail>> removeProgressCompleted(componentData: Data): Maybe<(Personalization) -> Personalization> {
        // Removal does not reload the card; it resets the state to Initial.
        return progressCompletedRequest(componentData, personalizationRepository::removeAction, false, Single.just(State.Initial()))
    }
}
