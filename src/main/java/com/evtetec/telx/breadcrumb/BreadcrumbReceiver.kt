/*
 * Forwards signpost tracking calls to a delegate tracker. Each of the five methods wraps its call
 * in a lambda posted to actionQueue instead of calling the delegate directly, so when the delegate
 * runs depends on that queue. Every method and the delegate are open for subclasses to override.
 */
package com.evtetec.telx.breadcrumb

import com.evtetec.breadcrumb.Signpost
import com.evtetec.breadcrumb.SignpostTracker
import com.evtetec.telx.ReceiverActionQueue
import com.evtetec.telx.TelxReceiver
import java.util.concurrent.ConcurrentHashMap

open class BreadcrumbReceiver<T : SignpostTracker>(
    protected open val delegate: T,
    protected val actionQueue: ReceiverActionQueue
) : TelxReceiver {

    open fun breadcrumb(signpostId: String, eventId: String) {
        actionQueue.post { delegate.addEvent(signpostId, eventId) }
    }

    /**
     * The lambda captures the attributes map itself, not a copy, so changes made before the queued
     * action runs would be seen.
     */
    open fun beginSignpost(id: String, name: String, attributes: ConcurrentHashMap<String, Any>) {
        actionQueue.post { delegate.startSignpost(id, name, attributes) }
    }

    open fun endSignpost(id: String, result: Signpost.Result2) {
        actionQueue.post { delegate.endSignpost(id, result) }
    }

    open fun setAttributeToSignpost(signpostId: String, attribute: String, value: Any) {
        actionQueue.post { delegate.addAttribute(signpostId, attribute, value) }
    }

    open fun putAttributesToSignpost(signpostId: String, attributes: Map<String, Any>) {
        actionQueue.post { delegate.addAttributes(signpostId, attributes) }
    }
}
