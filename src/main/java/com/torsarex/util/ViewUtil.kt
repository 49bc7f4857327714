/*
 * Extension helpers for inflating child layouts, top-aligned smooth scrolling, enlarging a view's
 * touch target through its parent's touch delegate, setting margins from dimension resources and
 * finding the enclosing RootActivity. Each activity function gets flags from
 * updateSystemStatusBar, which also sets the status bar colour, and assigns them to the decor
 * view, replacing earlier flags.
 */
package com.torsarex.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.torsarex.R
import com.torsarex.ui.activity.RootActivity

fun ViewGroup.inflate(layoutId: Int): View {
    // With attachToRoot false the view gets the parent's layout params but is not added to the
    // parent.
    return LayoutInflater.from(context).inflate(layoutId, this, false)
}

fun RecyclerView.getTopSnapSmoothScroller() = object : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference() = SNAP_TO_START
}

fun View.removeExpandedTouch(){
    (parent as? View)?.touchDelegate = null
}

fun View.expandTouchArea(padding: Int){
    val parentView = parent as? View
    // Posted so the hit rect is read after layout. A parent holds one delegate, so expanding a
    // second child replaces the first.
    parentView?.post {
        val rect = Rect()
        getHitRect(rect)
        // Example: a hit rect of 0,0,40,40 with padding 8 becomes -8,-8,48,48.
        rect.top -= padding
        rect.left -= padding
        rect.bottom += padding
        rect.right += padding
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun View.setVerticalMargins(@DimenRes topMarginResId: Int,
                            @DimenRes bottomMarginResId: Int) {
    val bottomMargin = context.resources.getDimensionPixelOffset(bottomMarginResId)
    val topMargin = context.resources.getDimensionPixelOffset(topMarginResId)
    layoutParams = (layoutParams as? MarginLayoutParams)?.also {
        it.bottomMargin = bottomMargin
        it.topMargin = topMargin
    } ?: layoutParams
    // Reassigning the params makes the view request layout, so the new margins apply.
    layoutParams = layoutParams
}

fun View.setHorizontalMargins(@DimenRes marginResId: Int) {
    val margin = context.resources.getDimensionPixelOffset(marginResId)
    (layoutParams as? MarginLayoutParams)?.let {
        it.marginStart = margin
        it.marginEnd = margin
    }
    layoutParams = layoutParams
}

fun Context.findRootActivity(): RootActivity? {
    var context: Context = this
    // Unwraps base contexts until one is not a ContextWrapper, giving null if no RootActivity was
    // met.
    while (context is ContextWrapper) {
        if (context is RootActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

fun Activity.setDarkSystemBarView(){
    window.decorView.systemUiVisibility = updateSystemStatusBar(darkStatusBar = true, flags = 0, activity = this)
}

fun Activity.setDefaultSystemBarView(){
    window.decorView.systemUiVisibility = updateSystemStatusBar(darkStatusBar = false, flags = 0, activity = this)
}


fun Activity.enterFullScreen(){
    val flags = updateSystemStatusBar(darkStatusBar = false, flags = View.SYSTEM_UI_FLAG_FULLSCREEN or  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, activity = this)
    window.decorView.systemUiVisibility = flags
}

// Sets the status bar color and returns the system UI flags to apply to the decor view.
private fun updateSystemStatusBar(darkStatusBar: Boolean, flags: Int, activity: Activity): Int {
    var updatedFlags = flags
    val colorId = when {
        // From API M, a default bar is navigation_secondary, and when lightStatusBar is true flags
        // 0 become SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. A dark bar is black if lightStatusBar is true,
        // else navigation_secondary. Below M the bar is black and flags pass through.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> when {
            darkStatusBar -> if (activity.resources.getBoolean(R.bool.lightStatusBar)) R.color.black else R.color.navigation_secondary
            else -> {
                if (activity.resources.getBoolean(R.bool.lightStatusBar)) {
                    updatedFlags = updatedFlags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                R.color.navigation_secondary
            }
        }
        else -> R.color.black

    }
    activity.window.statusBarColor = ContextCompat.getColor(activity, colorId)

    return updatedFlags
}
