/*
 * Shows a focusable popup with a single line of text from a popup view state, placed on screen
 * relative to a target view. showPopup inflates the binding, sets the content view, text,
 * transparent background and focus, then calls showAnchoredAt. showAnchoredAt measures the content
 * and computes coordinates from the target's screen position, its width and three dimension
 * resources.
 */
package com.evtetec.cuento.entity.layout.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import da.DimenIds
import ea.PopupBinding
import app.android.LayoutResources

class EntityPopupWindow(
    private val context: Context,
    private val layoutHelper: LayoutResources,
    private val targetView: View
) : PopupWindow(context) {

    // Shows the popup below the target view, shifted horizontally by xOffset target widths.
    private fun showAnchoredAt(
        targetView: View,
        xOffset: Int
    ) {
        val location = IntArray(2)
        targetView.getLocationOnScreen(location)
        // Sum of both side margins, subtracted from the horizontal position.
        val padding = layoutHelper.getDimensionPixelSize(DimenIds.LEFT_MARGIN) +
            layoutHelper.getDimensionPixelSize(DimenIds.RIGHT_MARGIN)
        // Measures the content with no size constraints so its natural height can be read.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val measuredHeight: Int = contentView.measuredHeight
        // With END gravity, x counts from the right edge. E.g. width 100, xOffset 2, margins
        // 16+16, offset 8: 200-50-32+8 = 126. y is the target's screen top plus the target height.
        showAtLocation(
            targetView,
            Gravity.TOP or Gravity.END,
            xOffset * targetView.width - targetView.width / 2 - padding +
                layoutHelper.getDimensionPixelSize(
                    DimenIds.OFFSET
                ),
            location[1] + targetView.height
        )
    }

    fun showPopup(popupViewState: EntityLayoutViewState.PopupViewState.Show, xOffset: Int, parent: ViewGroup) {
        val popupBinding =
            PopupBinding.inflate(LayoutInflater.from(context), parent, false)
        // contentView must be set before showAnchoredAt, which measures it.
        contentView = popupBinding.root
        popupBinding.textView.text = popupViewState.text
        // A background drawable is set before showing, with a transparent color so only the
        // inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isFocusable = true
        showAnchoredAt(targetView, xOffset)
    }
}
