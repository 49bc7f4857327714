/*
 * Passes a refresh-trigger and lifecycle-event pair only when the event is a resume; the trigger
 * is ignored.
 */
package com.evtetec.prinotia.view

import com.evtetec.mvi.relay.LifecycleEvent
import kotlin.Pair

private object PrinoTiaViewBindingViewOnDemandIntentSource1 : (Pair<RefreshTriggerEvent, LifecycleEvent>) -> Boolean {
    override fun invoke(pair: Pair<RefreshTriggerEvent, LifecycleEvent>): Boolean =
        pair.second is LifecycleEvent.ResumeEvent
}
