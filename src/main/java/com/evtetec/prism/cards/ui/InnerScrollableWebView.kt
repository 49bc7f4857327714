package com.evtetec.prism.cards.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class InnerScrollableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {

    /**
     * Only vertical movement is considered; horizontal over-scroll alone never changes the
     * request.
     */
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        when {
            scrollY != 0 && !clampedY ->{ // Inner scroll occurred and can scroll further, so the parent must not intercept the touch
                requestDisallowInterceptTouchEvent(true)
            }
            else ->{ // either upper or lower end reached or page not scrollable
                requestDisallowInterceptTouchEvent(false)
            }
        }
        // The default over-scroll handling still runs after the intercept request is updated.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Disallow swipe intercept by parent/ancestor while interacting with this view
        requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }
}
