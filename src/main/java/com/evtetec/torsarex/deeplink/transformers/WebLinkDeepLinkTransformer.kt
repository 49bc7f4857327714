package com.evtetec.torsarex.deeplink.transformers

import android.net.Uri
import com.evtetec.libdeeplink.processing.DeepLinkUriTransformer
import com.natgeomobile.ngmagazine.R
import io.reactivex.Maybe
import app.android.StringResources

class WebLinkDeepLinkTransformer(
    private val stringHelper: StringResources
) : DeepLinkUriTransformer() {
    /**
     * A handled link is passed on as the same Uri, unchanged.
     */
    override fun transformInternal(uri: Uri): Maybe<Uri> =
        if (isHandled(uri)) Maybe.just(uri) else Maybe.empty()

    // Web links outside the known hosts, legacy-host links without a known path, and mail links
    private fun isHandled(uri: Uri) =
        isWebLinkHost(uri) || isLegacyHostPath(uri) || isMailto(uri)

    /**
     * Covers only legacy-host links whose path is outside legacy_host_paths; links with a listed
     * path go to TorsaRexWebDeepLinkTransformer instead.
     */
    private fun isLegacyHostPath(uri: Uri) =
        hasWebScheme(uri) && isLegacyHost(uri) && stringHelper.getStringArray(R.array.legacy_host_paths).none {
            uri.toString().contains(stringHelper.getString(R.string.legacy_host) + it, true)
        }

    private fun isLegacyHost(uri: Uri) = uri.toString().contains(stringHelper.getString(R.string.legacy_host), true)

    private fun hasWebScheme(uri: Uri) = webSchemes.any { it.equals(uri.scheme, true) }

    /**
     * A legacy-host link is never treated as a plain web link; it is left to isLegacyHostPath.
     */
    private fun isWebLinkHost(uri: Uri) =
        hasWebScheme(uri) && stringHelper.getStringArray(R.array.web_link_hosts).none {
            uri.toString().contains(it, true)
        } && !isLegacyHost(uri)

    private fun isMailto(uri: Uri) = "mailto".equals(uri.scheme, true)

}
