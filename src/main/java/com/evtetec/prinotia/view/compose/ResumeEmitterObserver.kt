/*
 * Lifecycle observer that passes the value 0 to the emitter through nextIfActive each time the
 * observed owner resumes.
 */
package com.evtetec.prinotia.view.compose

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.extension.rx.nextIfActive
import io.reactivex.ObservableEmitter

internal class ResumeEmitterObserver(
    private val emitter: ObservableEmitter<Int>
) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        emitter.nextIfActive(0)
    }
}
