/*
 * Adds lifecycle-bound links to the node tree. A child added with a Lifecycle is dropped when that
 * lifecycle reaches ON_DESTROY. Each SingleChild keeps at most one observer, and that observer is
 * disposed whenever the child is replaced or removed.
 */
package com.evtetec.cuento.eventdispatch

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A node in a tree of event handlers: an event is offered to the child first,
 * and the node's own action runs only if the child did not consume it.
 */
abstract class DispatchedEventNode<T> private constructor(
	protected val action: (T) -> Boolean
) {
	abstract fun dispatch(event: T): Boolean

	private class EventNodeLifecycleObserver(
		private val lifecycle: Lifecycle,
		private val onDestroy: () -> Unit
	) : LifecycleEventObserver {
		fun register() {
			lifecycle.addObserver(this)
		}

		fun dispose() {
			onDestroy()
			lifecycle.removeObserver(this)
		}

		/**
		 * Reacts only to ON_DESTROY, and dispose runs the callback before unregistering.
		 */
		override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = when (event) {
			Lifecycle.Event.ON_DESTROY -> dispose()
			else -> Unit
		}
	}

	abstract class SingleChild<T> private constructor(action: (T) -> Boolean) :
		DispatchedEventNode<T>(action) {
		private var child: DispatchedEventNode<T>? = null
		private var observer: EventNodeLifecycleObserver? = null

		private fun replaceObserver(value: EventNodeLifecycleObserver?) {
			observer?.dispose()
			observer = value
			value?.register()
		}

		/**
		 * When there is no child, or the child returns false, this node's action decides the
		 * result.
		 */
		override fun dispatch(event: T) = (child?.dispatch(event) == true) || action(event)

		fun add(child: DispatchedEventNode<T>, lifecycle: Lifecycle?) {
			if (this.child == child) {
				return
			}

			// A destroyed lifecycle emits no further ON_DESTROY, so the new child is ignored and
			// the current child stays.
			if (lifecycle?.currentState == Lifecycle.State.DESTROYED) {
				return
			}

			this.child = child
			// Without a lifecycle no observer is made, and the child stays until remove() or
			// another add().
			val observer = lifecycle?.let {
				EventNodeLifecycleObserver(it) {
					// Only detach if this child has not been replaced in the meantime
					if (child == this.child) {
						remove()
					}
				}
			}
			replaceObserver(observer)
		}

		fun remove() {
			// Clearing child before disposing makes the old observer's callback see its child as
			// stale, so it does not call remove() again.
			child = null
			replaceObserver(null)
		}

		class Root<T>(action: (T) -> Boolean = { false }) : SingleChild<T>(action) {
			override fun dispatch(event: T) = super.dispatch(event)
		}
	}

	abstract class MultiChild<T> private constructor(action: (T) -> Boolean) :
		DispatchedEventNode<T>(action) {
		private val children: List<Pair<DispatchedEventNode<T>, EventNodeLifecycleObserver>> =
			ArrayList()

		override fun dispatch(event: T) = (children.lastOrNull()?.first?.dispatch(event) == true)
				|| action(event)

		class MultiChildRoot<T>(action: (T) -> Boolean) : MultiChild<T>(action)
	}
}
