/*
 * Three library states: idle, an error holding its error type, or ErrorNonSub holding a commerce
 * container.
 */
package com.evtetec.library.torsarex.viewmodel

import com.evtetec.library.torsarex.enums.LibraryErrorType
import container.CommerceContainer

sealed class LibraryState {
    object IdleState : LibraryState()
    data class Error(val errorType: LibraryErrorType) : LibraryState()
    data class ErrorNonSub(val commerceContainer: CommerceContainer) : LibraryState()
}
