/*
 * Builds an explicit Intent for WebViewActivity that carries each option as an extra.
 */
package com.solrotix.webview

import android.content.Context
import android.content.Intent

internal fun createIntent(
    context: Context,
    url: String,
    enableShare: Boolean = true,
    enableIdentityToken: Boolean = false,
    identityTokenKey: String? = null,
    identityTokenFormatter: String? = null,
    showLoader: Boolean = false,
    overrideTitle: String? = null
): Intent = Intent(context, WebViewActivity::class.java).apply {
    putExtra("argument_activity_url", url)
    putExtra("argument_activity_enable_share", enableShare)
    putExtra("argument_activity_enable_identity_token", enableIdentityToken)
    // A null or empty key becomes "x-identity-token", so the extra is never empty.
    putExtra(
        "argument_activity_identity_token_key",
        if (identityTokenKey.isNullOrEmpty()) "x-identity-token" else identityTokenKey
    )
    // A null or empty formatter becomes "%s".
    putExtra(
        "argument_activity_identity_token_formatter",
        if (identityTokenFormatter.isNullOrEmpty()) "%s" else identityTokenFormatter
    )
    putExtra("argument_activity_show_loader", showLoader)
    // The extra is stored even when overrideTitle is null.
    putExtra("argument_activity_override_title", overrideTitle)
}
