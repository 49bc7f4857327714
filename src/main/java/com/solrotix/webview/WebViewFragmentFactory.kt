package com.solrotix.webview

import android.os.Bundle

/**
 * Creates a new [WebViewFragment].
 *
 * @param url - the url to be loaded in the WebView.
 * @param token - optional authorization header to set as a request header for the load URL request.
 * @param enableShare - optional boolean to enable sharing from the app bar.
 * @param tokenKey - key for the authorization header.
 * @param showLoader - optional boolean to enable showing a loading indicator while the WebView loads. By default, the WebView is visible while it loads.
 * @param overrideTitle - optional override for the title of the toolbar. If specified, the web page title will not be used.
 * @return a new [WebViewFragment] instance.
 */
public fun create(
    url: String?,
    token: String? = null,
    enableShare: Boolean = true,
    tokenKey: String,
    showLoader: Boolean = false,
    overrideTitle: String? = null,
): WebViewFragment {
    // WebViewFragment reads these arguments in onViewCreated, so each key must match exactly
    // there.
    return WebViewFragment().apply {
        arguments = Bundle().apply {
            putString("argument_fragment_url", url)
            // A null token is stored as is, and the fragment then sends no auth header.
            putString("argument_web_view_auth", token)
            putString("argument_web_view_auth_key", tokenKey)
            putBoolean("argument_web_view_enable_share", enableShare)
            putBoolean("x-argument_show_loader", showLoader)
            putString("argument_web_view_override_title", overrideTitle)
        }
    }
}
