package com.evtetec.extensions

import android.content.res.Configuration

/**
 * Checks if dark mode is enabled in this configuration
 * @return true if dark mode is in a [android.content.res.Configuration.UI_MODE_NIGHT_YES] state
 */
val Configuration.darkModeEnabled: Boolean
    get() {
        // uiMode packs the night bits with the UI type, so the mask isolates them. Undefined
        // counts as not dark.
        return (this.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }
