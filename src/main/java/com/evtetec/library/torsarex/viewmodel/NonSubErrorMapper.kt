/*
 * Wraps a CommerceContainer, passed through unchanged, in an ErrorNonSub action.
 */
package com.evtetec.library.torsarex.viewmodel

import container.CommerceContainer

internal object NonSubErrorMapper : (CommerceContainer) -> LibraryAction {
    override fun invoke(it: CommerceContainer): LibraryAction = LibraryAction.ErrorNonSub(it)
}
