/*
 * A ViewPager whose pages change only from code: it swallows touch, generic motion and D-pad keys,
 * and it keeps every adapter page alive.
 */
package com.evtetec.activity.home.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class HomeViewPager(
    context: Context,
    attributeSet: AttributeSet?
) : ViewPager(context, attributeSet) {

    @SuppressLint("InlinedApi")
    private val keyCodes = setOf(
        KeyEvent.KEYCODE_DPAD_LEFT,
        KeyEvent.KEYCODE_DPAD_RIGHT,
        KeyEvent.KEYCODE_DPAD_UP,
        KeyEvent.KEYCODE_DPAD_UP_LEFT,
        KeyEvent.KEYCODE_DPAD_UP_RIGHT,
        KeyEvent.KEYCODE_DPAD_DOWN,
        KeyEvent.KEYCODE_DPAD_DOWN_LEFT,
        KeyEvent.KEYCODE_DPAD_DOWN_RIGHT
    )

    /**
     * With interception and touch handling both false, touches never turn pages.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = false

    override fun onGenericMotionEvent(event: MotionEvent?) = false

    // D-pad key events are consumed before IME dispatch
    override fun dispatchKeyEventPreIme(event: KeyEvent?) = event?.keyCode in keyCodes

    override fun setAdapter(adapter: PagerAdapter?) {
        // Set before super.setAdapter, the limit equals the page count. With 4 pages it is 4,
        // enough to retain every page on either side of the current one.
        offscreenPageLimit = adapter?.count ?: 1
        super.setAdapter(adapter)
    }
}
