/*
 * Maps every Throwable to the DownloadCancelled intent, discarding the error.
 */
package com.evtetec.fennodex.viewmodel

internal object StopDownloadErrorMapper : Function1<Throwable, FennoDexIntent> {
    override fun invoke(p1: Throwable) = FennoDexIntent.DownloadCancelled
}
