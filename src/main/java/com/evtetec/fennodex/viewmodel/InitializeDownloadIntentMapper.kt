package com.evtetec.fennodex.viewmodel

internal class InitializeDownloadIntentMapper constructor(private val factory: FennoDexResultFactory) :
    Function1<com.evtetec.model.core.DownloadState, FennoDexIntent> {
    /**
     * Wraps the converted core download state in a Download intent for the viewer.
     */
    override fun invoke(it: com.evtetec.model.core.DownloadState) = FennoDexIntent.Download(with(factory) { it.toDownloadState() })
}
