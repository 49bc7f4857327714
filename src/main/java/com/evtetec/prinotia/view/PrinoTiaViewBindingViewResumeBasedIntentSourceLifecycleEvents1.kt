/*
 * Predicate passing a lifecycle event only when it equals ResumeEvent; all others fail.
 */
package com.evtetec.prinotia.view

import com.evtetec.mvi.relay.LifecycleEvent

private object PrinoTiaViewBindingViewResumeBasedIntentSourceLifecycleEvents1 : (LifecycleEvent) -> Boolean {
    override fun invoke(it: LifecycleEvent) = it == LifecycleEvent.ResumeEvent
}
