/*
 * Reports a failed personalization update by sending two events through the factory's courier:
 * first a ProblemEvent for the throwable, then an ArticleDigest for the action.
 */
package com.evtetec.cuento.entity.layout.viewmodel

import personalization.PersonalizationAction
import com.evtetec.cuento.entity.layout.telemetry.ArticleDigest
import galteno.ProblemEvent

class PersonalizationUpdateFailure(
    private val factory: EntityLayoutResultFactory,
    private val action: PersonalizationAction
) : Function1<Throwable?, Unit> {
    override fun invoke(throwable: Throwable?) {
      // A null throwable throws NullPointerException here, so neither event is sent.
      factory.courier.send(ProblemEvent(throwable!!))
      factory.courier.send(ArticleDigest(action))
    }
  }
