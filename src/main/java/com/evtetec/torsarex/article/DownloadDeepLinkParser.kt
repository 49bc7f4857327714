package com.evtetec.torsarex.article

import android.net.Uri
import com.evtetec.libdeeplink.execution.DeepLinkParser
import com.evtetec.torsarex.navigation.DefaultDownloadNavigator
import com.evtetec.navigation.ActivityArguments

/**
 * Reads a download link, download/<entity>/<action>/<id>, into the arguments DownloadActivity
 * takes: for example torsarex://download/print_issue/add/i2024-06.
 */
class DownloadDeepLinkParser(navigator: DefaultDownloadNavigator) :
    DeepLinkParser<ActivityArguments.Download, DefaultDownloadNavigator>(navigator) {
    /**
     * Any other host, or another number of path segments, gives null.
     */
    override fun createArguments(deepLink: Uri): ActivityArguments.Download? {
        if (DOWNLOAD_HOST.equals(deepLink.host, ignoreCase = true)) {
            deepLink.pathSegments?.takeIf { it.size == 3 }?.let { (entity, action, id) ->
                return ActivityArguments.Download(id = id, entity = entity, action = action)
            }
        }
        return null
    }

    companion object {
        private const val DOWNLOAD_HOST = "download"
    }
}
