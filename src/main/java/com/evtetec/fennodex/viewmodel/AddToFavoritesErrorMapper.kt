/*
 * Maps every Throwable to FennoDexIntent.ClosePressed; the error itself is discarded.
 */
package com.evtetec.fennodex.viewmodel

internal object AddToFavoritesErrorMapper : Function1<Throwable, FennoDexIntent> {
    override fun invoke(p1: Throwable) = FennoDexIntent.ClosePressed
}
