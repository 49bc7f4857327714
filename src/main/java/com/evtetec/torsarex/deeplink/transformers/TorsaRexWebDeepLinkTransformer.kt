/*
 * Turns a supported web link into an app link. After the host checks pass, the deep link endpoint
 * is read from configuration, the API is asked for the link matching the full URI string, and the
 * answer is rebuilt as a DeepLink URI that keeps the source's campaign id. Unsupported URIs give
 * an empty Maybe without touching the repository or API.
 */
package com.evtetec.torsarex.deeplink.transformers

import android.net.Uri
import app.api.DeepLinkApi
import com.evtetec.extensions.withQueryParameters
import com.evtetec.libdeeplink.processing.DeepLinkUriTransformer
import com.evtetec.torsarex.configuration.endpoint.EndpointConfigurationRepository
import com.natgeomobile.ngmagazine.R
import app.deeplink2.DeepLink
import io.reactivex.Maybe
import app.android.StringResources

/**
 * Accepts only links without the torsarex scheme that contain the legacy host plus a known path, or
 * a configured web link host other than the legacy host.
 */
class TorsaRexWebDeepLinkTransformer(
    val api: DeepLinkApi,
    private val endpointRepository: EndpointConfigurationRepository,
    private val stringHelper: StringResources
) : DeepLinkUriTransformer() {

    // Supported web links are resolved to an app link through the deep link endpoint
    override fun transformInternal(uri: Uri): Maybe<Uri> =
        endpointRepository.takeIf { isSupported(uri) }
            ?.let { repository -> repository.deepLinkEndpoint().flatMap { api.getDeepLink(it, uri.toString()) } }
            ?.map {
                // A null link from the API is passed on as an empty string.
                buildLink(it.link.orEmpty(), extractCampaignId(uri))
            }?.toMaybe() ?: Maybe.empty()

    private fun isSupported(uri: Uri): Boolean = isLegacyLink(uri) || isWebLinkHost(uri)

    private fun buildLink(link: String, campaignId: String?): Uri {
        return DeepLink(link).uri.let {
            // Example: a source with cmpid=abc gives the resolved link plus cmpid=abc; without
            // cmpid the resolved link is returned as is.
            if (campaignId != null) it.withQueryParameters(mapOf("cmpid" to campaignId))
            else it
        }
    }

    private fun isLegacyLink(uri: Uri): Boolean {
        return isNotTorsaRexScheme(uri) && stringHelper.getStringArray(R.array.legacy_host_paths)
            .any {
                // Case-insensitive substring test on the whole URI string for legacy_host followed
                // by each listed path; the resources are read again on every check.
                uri.toString().contains(stringHelper.getString(R.string.legacy_host) + it, true)
            }
    }

    private fun isWebLinkHost(uri: Uri): Boolean =
        stringHelper.getStringArray(R.array.web_link_hosts)
            .any {
                // Case-sensitive substring match; the legacy host entry is skipped, so legacy
                // links pass only through isLegacyLink.
                isNotTorsaRexScheme(uri) && uri.toString()
                    .contains(it) && it != stringHelper.getString(R.string.legacy_host)
            }

    private fun isNotTorsaRexScheme(uri: Uri) = uri.scheme != "torsarex"

    private fun extractCampaignId(uri: Uri): String? {
        // Null when cmpid is absent, so no parameter is added.
        return uri.getQueryParameter("cmpid")
    }

}
