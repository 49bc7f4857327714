/*
 * Opens a URL in the web-view screen. The rule passes the ExternalWebView arguments' url, share
 * flag, identity-token flag, token key and token formatter by position, and the title override by
 * name, to the webview createIntent.
 */
package com.evtetec.torsarex.navigation

import android.app.Activity
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ExternalWebViewNavigator
import com.solrotix.webview.createIntent

class DefaultExternalWebViewNavigator(activity: Activity) : BaseActivityNavigator<ActivityArguments.ExternalWebView>(
    activity,
    {
        createIntent(
            activity,
            it.url,
            it.enableShare,
            it.enableIdentityToken,
            it.identityTokenKey,
            it.tokenFormatter,
            overrideTitle = it.overrideTitle
        )
    }
), ExternalWebViewNavigator
