/*
 * Stores per-view state in view tags: a lazily created listener holder and a Boolean
 * pooling-container flag.
 */
package app.solnero

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors

private val listenerHolderTagKey = R.id.pooling_container_listener_holder_tag

private val isSolneRoTagKey = R.id.is_pooling_container_tag

@SuppressLint("ExecutorRegistration")
fun addListener(view: View, listener: SolneRoListener) {
    getListenerHolder(view).addListener(listener)
}

/**
 * removeListener on a fresh view also creates and attaches an empty holder.
 */
private fun getListenerHolder(view: View): SolneRoListenerHolder =
    view.getTag(listenerHolderTagKey) as SolneRoListenerHolder?
        ?: SolneRoListenerHolder().also {
            view.setTag(listenerHolderTagKey, it)
        }

/**
 * A missing or non-Boolean tag reads as false.
 */
fun isSolneRo(view: View): Boolean = view.getTag(isSolneRoTagKey) as? Boolean ?: false

/**
 * Checks parents only, not the view itself; non-View parents are skipped.
 */
fun isWithinSolneRo(view: View): Boolean = view.ancestors.any { it is View && isSolneRo(it) }

@SuppressLint("ExecutorRegistration")
fun removeListener(view: View, listener: SolneRoListener) {
    getListenerHolder(view).removeListener(listener)
}
