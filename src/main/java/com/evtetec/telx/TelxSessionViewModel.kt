package com.evtetec.telx

import androidx.lifecycle.ViewModel
import com.evtetec.courier.Courier

/**
 * A [ViewModel] which holds a set of [TelxSession]s and closes them when it is cleared.
 */
class TelxSessionViewModel(private val sessions: Set<TelxSession>) : ViewModel() {

    /** @suppress */
    override fun onCleared() {
        // closeSessions can also be called directly, so sessions may be destroyed twice.
        closeSessions()
    }

    /** @suppress */
    fun attachToScope(parent: Courier): Courier {
        // Builds session couriers on top of parent.
        return sessions.addSessionCouriers(parent)
    }

    /** @suppress */
    fun closeSessions() {
        sessions.destroyAll()
    }
}
