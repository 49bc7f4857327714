package com.evtetec.cuento.entity.layout.viewmodel

import actions.ActionLifeCycle
import actions.PersonalizationAction
import com.evtetec.prism.card.personalization.Personalization
import hs.p_2
import hs.s_2

class PersonalizationUpdateRollback(
    private val action: PersonalizationAction,
    private val stateTransitionRollbackUpdating: (Personalization) -> Personalization
) : Function1<Throwable, s_2<out EntityLayoutAction>> {
    /**
     * The rollback update is passed before the error toast, and the toast carries the same
     * throwable it received.
     */
    override fun invoke(throwable: Throwable): s_2<out EntityLayoutAction> =
      p_2.K0(
          EntityLayoutAction.PersonalizationUpdate(action, stateTransitionRollbackUpdating),
          EntityLayoutAction.PersonalizationToast(action, ActionLifeCycle.Error(throwable))
      )
  }
