/*
 * Any Throwable becomes FennoDexIntent.ClosePressed, the same result as AddToFavoritesErrorMapper.
 */
package com.evtetec.fennodex.viewmodel

internal object RemoveFromFavoritesErrorMapper : Function1<Throwable, FennoDexIntent> {
    override fun invoke(p1: Throwable) = FennoDexIntent.ClosePressed
}
