/*
 * Chooses where navigation comes from after boot: the default source, or a deeplink URI.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import android.net.Uri

sealed class LaunchStrategy {
    object Default : LaunchStrategy()
    data class DeepLink(val uri: Uri) : LaunchStrategy()
}
