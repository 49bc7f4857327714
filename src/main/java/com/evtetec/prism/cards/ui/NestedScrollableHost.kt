package com.evtetec.prism.cards.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Layout to wrap a scrollable child inside a [androidx.viewpager2.widget.ViewPager2]. While the child can still
 * scroll along the pager's orientation, the pager is kept from intercepting the gesture; once the child reaches its
 * start or end, or the gesture runs perpendicular to the pager, the parents may intercept again.
 */
class NestedScrollableHost : FrameLayout {

    /**
     * Set once in the constructor and compared with the scaled distances in handleTouchMove.
     */
    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // A finger moving by a positive delta scrolls content toward the start, so the direction
        // is the negated sign, e.g. delta 30 gives -1.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 are the ViewPager2 horizontal and vertical orientations. No child means the
            // child cannot scroll.
            0 -> child?.canScrollHorizontally(direction) ?: return false
            1 -> child?.canScrollVertically(direction) ?: return false
            else -> return false
        }
    }

    private fun handleInterceptTouchEvent(ev: MotionEvent) {
        // Without a ViewPager2 ancestor the event passes through untouched.
        val viewPager = getParentViewPager() ?: return
        val orientation = viewPager.orientation

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> recordTouchStart(ev)
            MotionEvent.ACTION_MOVE -> handleTouchMove(ev, orientation)
        }
    }

    private fun recordTouchStart(ev: MotionEvent) {
        // Set only on down, so moves are measured from the gesture start, not from the previous
        // event.
        lastTouchX = ev.x
        lastTouchY = ev.y
        parent.requestDisallowInterceptTouchEvent(true)
    }

    private fun handleTouchMove(ev: MotionEvent, orientation: Int) {
        val dx = ev.x - lastTouchX
        val dy = ev.y - lastTouchY
        val isHorizontal = orientation == 0

        // Calculate scaled movement
        val scaleX = if (isHorizontal) .5f else 1f
        // The pager-axis distance is halved to favour the cross axis, e.g. horizontal pager, dx
        // 20, dy 12: absDx 10, absDy 12, so the gesture counts as perpendicular.
        val scaleY = if (isHorizontal) 1f else .5f
        val absDx = dx.absoluteValue * scaleX
        val absDy = dy.absoluteValue * scaleY

        // Only process if movement exceeds threshold
        val exceedsSlop = absDx > touchSlop || absDy > touchSlop
        if (exceedsSlop) {
            // Check if the gesture runs perpendicular to the pager's orientation
            val movingInParentDirection = isHorizontal == absDy > absDx

            when {
                movingInParentDirection -> parent.requestDisallowInterceptTouchEvent(false)
                // Along the pager axis the child keeps the gesture only while it can still scroll
                // that way. At its edge the pager may intercept.
                canChildScroll(orientation, if (isHorizontal) dx else dy) -> parent.requestDisallowInterceptTouchEvent(true)
                else ->  parent.requestDisallowInterceptTouchEvent(false)
            }
        }
    }

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks all ancestors, not just the direct parent, up to the nearest ViewPager2.
     */
    private fun getParentViewPager(): ViewPager2? {
        var parent = getParent() as? View

        while (parent != null && parent !is ViewPager2) {
            parent = parent.getParent() as? View
        }

        return parent
    }

    /**
     * The child-scroll handling runs before the default decision; this layout never changes what
     * super returns.
     */
    override fun onInterceptTouchEvent(e: MotionEvent) = super.onInterceptTouchEvent(e.apply { handleInterceptTouchEvent(this) })
}
