package com.evtetec.libdeeplink.processing

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Provides a resulting URI from a raw URI.
 */
class DeepLinkUriFactory(private val uriTransformers: List<DeepLinkUriTransformer>) {
    /**
     * Transforms the passed in [uri] to the resulting URI if one can be determined.
     */
    fun processUri(uri: Uri): Maybe<Uri> =
        Observable.fromIterable(uriTransformers)
            .concatMap { transformer -> transformer.process(uri).toObservable() }
            .filter { it != Uri.EMPTY }
            .firstElement()
}
