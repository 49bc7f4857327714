/*
 * Shows WebView full-screen content by adding the supplied view over the activity content view and
 * switching to full screen, then removes it and restores the system bars on hide.
 */
package com.evtetec.torsarex.article

import android.view.View
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import com.evtetec.helper.activity.ActivityHelper

class FullScreenChromeClient(private val activityHelper: ActivityHelper) : WebChromeClient() {
    private var customView: View? = null
    private var customViewContainer: FrameLayout? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        super.onShowCustomView(view, callback)
        val rootContainer = activityHelper.contentView
        customViewContainer = rootContainer
        // If a custom view is already showing, a second show request hides it and returns without
        // adding the new view.
        if (customView != null) {
            onHideCustomView()
            return
        }
        // A view that is not a FrameLayout is not attached, but full screen is still set.
        if (view is FrameLayout) {
            customView = view
            rootContainer?.addView(customView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, 1))
        }
        activityHelper.setFullscreen()
    }

    override fun onHideCustomView() {
        super.onHideCustomView()
        customViewContainer?.removeView(customView)
        activityHelper.setSystemBarsVisible()
        customView = null
    }
}
