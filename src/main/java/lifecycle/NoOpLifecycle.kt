/*
 * Lifecycle stub: observers are dropped, state stays INITIALIZED, so no observer callback ever
 * fires.
 */
package lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver

internal class NoOpLifecycle() : Lifecycle() {

    override fun addObserver(observer: LifecycleObserver) {
    }

    override fun removeObserver(observer: LifecycleObserver) {
    }

    override val currentState: State = State.INITIALIZED

}
