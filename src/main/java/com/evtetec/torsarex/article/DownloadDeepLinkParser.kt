package com.evtetec.torsarex.article

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.torsarex.navigation.DefaultDownloadNavigator
import com.evtetec.navigation.ActivityArguments

/**
 * Placeholder parser that never produces download arguments.
 */
class DownloadDeepLinkParser(navigator: DefaultDownloadNavigator) :
    DeepLinkParser<ActivityArguments.Download, DefaultDownloadNavigator>(navigator) {
    /**
     * Returning null for every Uri means this parser never yields download arguments.
     */
    override fun createArguments(deepLink: Uri): ActivityArguments.Download? = null
}
