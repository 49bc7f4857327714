/*
 * On each global layout pass, requests a new layout of the view unless one is pending or its
 * observer is dead.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import android.view.ViewTreeObserver

class LayoutRequestListener(private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (view.viewTreeObserver.isAlive && !view.isLayoutRequested) {
            view.requestLayout()
        }
    }
}
