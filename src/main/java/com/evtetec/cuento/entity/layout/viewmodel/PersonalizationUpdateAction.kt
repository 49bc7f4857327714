/*
 * Pairs one fixed personalization action with each transform it receives, building a
 * PersonalizationUpdate, so one instance can serve any number of transforms.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.prism.card.personalization.Personalization

class PersonalizationUpdateAction(
    private val action: PersonalizationAction
) : Function1<Function1<Personalization, Personalization>, EntityLayoutAction> {
    override operator fun invoke(it: Function1<Personalization, Personalization>): EntityLayoutAction =
        EntityLayoutAction.PersonalizationUpdate(action, it)
  }
