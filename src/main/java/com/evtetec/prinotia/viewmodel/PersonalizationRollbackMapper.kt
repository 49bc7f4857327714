/*
 * Maps a failed personalization request to two feed actions for the captured action: an update
 * applying the rollback transform, then an error toast carrying the failure.
 */
package com.evtetec.prinotia.viewmodel

import com.evtetec.prism.card.personalization.Personalization
import io.reactivex.Observable
import io.reactivex.ObservableSource
import personalization.ActionLifeCycle
import personalization.PersonalizationAction

internal class PersonalizationRollbackMapper(
    private val action: PersonalizationAction,
    private val stateTransitionRollbackUpdating: (Personalization) -> Personalization
) : (Throwable) -> ObservableSource<out FeedAction> {

    /**
     * The rollback is emitted before the toast, so state is restored before the error is shown.
     */
    override fun invoke(throwable: Throwable): ObservableSource<out FeedAction> = Observable.just(
        FeedAction.PersonalizationUpdate(
            action = action,
            updateFunction = stateTransitionRollbackUpdating
        ),
        FeedAction.PersonalizationToast(
            action = action,
            actionLifeCycle = ActionLifeCycle.Error(error = throwable)
        )
    )

}
