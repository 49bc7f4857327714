package com.evtetec.torsarex.deeplink.transformers

import android.net.Uri
import com.evtetec.libdeeplink.processing.DeepLinkUriTransformer
import hs.j_2

class TorsaRexSchemeDeepLinkTransformer : DeepLinkUriTransformer() {
    override fun transformInternal(uri: Uri): j_2<Uri> =
        if (isTorsaRexScheme(uri)) j_2.D(uri) else j_2.t()

    /**
     * Exact, case-sensitive match; "TORSAREX" is not accepted, and a matching link is passed on
     * unchanged.
     */
    private fun isTorsaRexScheme(uri: Uri): Boolean = uri.scheme == "torsarex"
}
