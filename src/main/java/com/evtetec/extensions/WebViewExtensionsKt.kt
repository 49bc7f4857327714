/*
 * Tears down a WebView, detaching its child views before destroying it.
 */
package com.evtetec.extensions

import android.webkit.WebView

fun WebView.destroyWebView() {
    removeAllViews()
    destroy()
}
