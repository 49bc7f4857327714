/*
 * Holds shared constants and two small extensions: one dismisses a dialog only while visible, one
 * tests navigation targets.
 */
package com.evtetec.prinotia.view

import androidx.fragment.app.DialogFragment
import com.evtetec.model.core.NavigationTarget
import java.util.concurrent.TimeUnit

val cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(10L)
val savedStateKey = "PrinoTiaViewBindingView.savedState"
val percentThresholds = listOf(30, 60, 90, 100)

fun DialogFragment.dismissIfVisible() {
    if (isVisible) dismiss()
}

fun NavigationTarget.isNotBlankState(): Boolean = when (this) {
    is NavigationTarget.FeedTarget -> {
        // A whitespace-only url counts as blank.
        url.isNotBlank()
    }

    is NavigationTarget.EmptyTarget -> true
}
