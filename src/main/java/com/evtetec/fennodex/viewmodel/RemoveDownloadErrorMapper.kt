/*
 * Maps every Throwable to the Retry intent, discarding the error itself.
 */
package com.evtetec.fennodex.viewmodel

internal object RemoveDownloadErrorMapper : Function1<Throwable, FennoDexIntent> {
    override fun invoke(p1: Throwable) = FennoDexIntent.Retry
}
