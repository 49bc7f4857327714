package com.evtetec.torsarex.deeplink.transformers

import android.net.Uri
import com.evtetec.libdeeplink.processing.DeepLinkUriTransformer
import io.reactivex.Maybe

class TorsaRexSchemeDeepLinkTransformer : DeepLinkUriTransformer() {
    override fun transformInternal(uri: Uri): Maybe<Uri> =
        if (isTorsaRexScheme(uri)) Maybe.just(uri) else Maybe.empty()

    /**
     * Exact, case-sensitive match; "TORSAREX" is not accepted, and a matching link is passed on
     * unchanged.
     */
    private fun isTorsaRexScheme(uri: Uri): Boolean = uri.scheme == "torsarex"
}
