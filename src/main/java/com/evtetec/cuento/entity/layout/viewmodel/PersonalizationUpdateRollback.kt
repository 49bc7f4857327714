/*
 * Maps a failure to two actions emitted in order: a PersonalizationUpdate that applies the
 * rollback transform for the action, then a PersonalizationToast carrying the throwable as
 * ActionLifeCycle.Error.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.ActionLifeCycle
import personalization.PersonalizationAction
import com.evtetec.prism.card.personalization.Personalization
import io.reactivex.Observable
import io.reactivex.ObservableSource

class PersonalizationUpdateRollback(
    private val action: PersonalizationAction,
    private val stateTransitionRollbackUpdating: (Personalization) -> Personalization
) : Function1<Throwable, ObservableSource<out EntityLayoutAction>> {
    /**
     * Observable.just emits both items and then completes, and the throwable is used only by the
     * toast.
     */
    override fun invoke(throwable: Throwable): ObservableSource<out EntityLayoutAction> =
      Observable.just(
          EntityLayoutAction.PersonalizationUpdate(action, stateTransitionRollbackUpdating),
          EntityLayoutAction.PersonalizationToast(action, ActionLifeCycle.Error(throwable))
      )
  }
