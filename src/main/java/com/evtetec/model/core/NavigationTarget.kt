/*
 * Parcelable sealed set of navigation targets: an empty singleton or a feed holding a url, both
 * parcelled by @Parcelize.
 */
package com.evtetec.model.core

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class NavigationTarget : Parcelable {
    @Parcelize
    object EmptyTarget : NavigationTarget()

    @Parcelize
    data class FeedTarget(val url: String) : NavigationTarget() {
        override fun toString(): String = "Feed(url=$url)"
    }
}
