/*
 * Recovers a Single of DownloadItem lists after a failure. An error that isNotFoundError accepts
 * becomes an empty list, and every other error is passed on unchanged.
 */
package com.evtetec.library.torsarex.viewmodel

import download.DownloadItem
import io.reactivex.SingleSource
import io.reactivex.Single

internal object CallApiErrorHandler : (Throwable) -> SingleSource<out List<DownloadItem>> {
    override fun invoke(throwable: Throwable): SingleSource<out List<DownloadItem>> {
        return  when {
            isNotFoundError(throwable) -> {
                Single.just(listOf())
            }
            else -> {
                Single.error(throwable)
            }
        }
    }
}
