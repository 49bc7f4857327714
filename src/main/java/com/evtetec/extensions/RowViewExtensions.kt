package com.evtetec.extensions

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Announces this view as one clickable element, as a row that opens something when tapped.
 */
fun View.setAccessibilityClickable() {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.isClickable = true
        }
    })
}

/**
 * Shows the spacer when visible, else removes it from the layout.
 */
fun View.setSpacerVisibility(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}
