/*
 * Closed set of states: loading, idle, hidden, or an error with its type and an optional issue id.
 */
package com.evtetec.fennodex.viewmodel

import com.evtetec.fennodex.enums.FennoDexErrorType

sealed class FennoDexState {
    object LoadingState : FennoDexState()
    object IdleState : FennoDexState()
    object HiddenState : FennoDexState()
    data class Error(val errorType: FennoDexErrorType, val issueId: String?) : FennoDexState()
}
