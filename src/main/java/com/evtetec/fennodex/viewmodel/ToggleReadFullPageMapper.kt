/*
 * Inverts a boolean flag; for example, false gives true.
 */
package com.evtetec.fennodex.viewmodel

internal object ToggleReadFullPageMapper : Function1<Boolean, Boolean> {
    override fun invoke(p1: Boolean) = !p1
}
