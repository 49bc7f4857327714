package com.evtetec.deeplinks.web.repository

import android.net.Uri

/**
 * The app link a web link resolved to.
 */
data class WebDeepLinkResult(val uri: Uri)
