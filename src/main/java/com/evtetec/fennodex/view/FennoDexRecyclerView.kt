/*
 * A RecyclerView whose touch interception never lets an IllegalArgumentException escape and
 * reports no interception instead.
 */
package com.evtetec.fennodex.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class FennoDexRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    // Swallows the IllegalArgumentException the framework may throw while intercepting touches
    override fun onInterceptTouchEvent(motionEvent: MotionEvent): Boolean =
        try {
            super.onInterceptTouchEvent(motionEvent)
        } catch (_: IllegalArgumentException) {
            // Returning false leaves the event to the child views, as if the list had not
            // intercepted it.
            false
        }

}
