/*
 * Predicate that is true only for LifecycleEvent.ResumeEvent and false for every other lifecycle
 * event.
 */
package com.evtetec.cuento.entity.layout.view

import com.evtetec.mvi.relay.LifecycleEvent

internal object ResumeEventMatcher : Function1<LifecycleEvent, Boolean> {
    override fun invoke(it: LifecycleEvent): Boolean =
        it == LifecycleEvent.ResumeEvent
}
