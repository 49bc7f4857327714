package com.evtetec.deeplinks.web.repository

import android.net.Uri
import com.evtetec.libdeeplink.processing.DeepLinkUriFactory
import com.evtetec.torsarex.deeplink.transformers.webSchemes
import io.reactivex.Single

/**
 * Resolves web links (http and https) to app links through the deep link URI factory.
 */
class WebDeepLinkRepository(private val deepLinkUriFactory: DeepLinkUriFactory) {

    fun canHandle(uri: Uri): Boolean = webSchemes.any { it.equals(uri.scheme, true) }

    /**
     * Fails with NoSuchElementException when no transformer resolves the link.
     */
    fun resolve(uri: Uri): Single<WebDeepLinkResult> =
        deepLinkUriFactory.processUri(uri)
            .toSingle()
            .map { WebDeepLinkResult(it) }
}
