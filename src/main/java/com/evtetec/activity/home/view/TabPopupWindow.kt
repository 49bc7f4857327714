/*
 * Shows a text popup pointing at one bottom navigation tab. show inflates the content, then
 * showAtTab measures it and classifies the tab as left, centre or right of the bar. It then shows
 * the matching tail and places the window just above the tab. Horizontal placement assumes equally
 * wide tabs laid out from the bar's start edge.
 */
package com.evtetec.activity.home.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.children
import androidx.core.view.get
import app.android.LayoutResources
import app.resources.Dimens
import com.evtetec.activity.databinding.PopupTabBinding
import com.evtetec.activity.home.viewmodel.HomeState
import com.evtetec.extensions.showOrGone
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class TabPopupWindow(
    private val context: Context,
    private val bottomNavigationView: BottomNavigationView,
    private val layoutHelper: LayoutResources,
) : PopupWindow(context) {
    /**
     * Assigned by show on every call; updateTails reads it, so show must run before any placement.
     */
    private lateinit var binding: PopupTabBinding

    /**
     * With 5 tabs the centre index is 2: index 2 is CENTER, 3 and 4 are RIGHT, and 0 and 1 are
     * LEFT. An even count never yields CENTER.
     */
    private fun tabLocationFor(tabIndex: Int): TabLocation {
        val tabCount = bottomNavigationView.menu.children.count()
        val centerIndex = tabCount / 2
        return when {
            tabIndex > centerIndex -> TabLocation.RIGHT
            tabIndex == centerIndex && tabCount % 2 != 0 -> TabLocation.CENTER
            else -> TabLocation.LEFT
        }
    }

    private fun showAtTab(tabIndex: Int) {
        // Expects the navigation view's first child to be its menu view, with one item view per
        // tab in menu order.
        val menuView = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView
        val tab = (menuView[tabIndex] as BottomNavigationItemView)
        val tabLocation = IntArray(2)
        tab.getLocationOnScreen(tabLocation)

        // Measuring without limits gives the popup's natural height before it is shown. The y
        // offset then lifts it by exactly that much above the tab's top edge.
        contentView.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        val tabLocationType = tabLocationFor(tabIndex)
        updateTails(tabLocationType)
        val (xoff, gravity) = computeAnchor(tabLocationType, tabIndex, tab.width)
        showAtLocation(
            tab,
            gravity,
            xoff,
            tabLocation[1] - contentView.measuredHeight
        )
    }

    private fun computeAnchor(
        tabLocationType: TabLocation,
        tabIndex: Int,
        tabWidth: Int
    ): Pair<Int, Int> {
        val tabCount = bottomNavigationView.menu.children.count()
        // The offset moves the window back so the tail, not the window's edge, lines up with the
        // tab centre.
        val tailInset = layoutHelper.getDimensionPixelSize(Dimens.TAIL_INSET) / 2
        val tailWidth = layoutHelper.getDimensionPixelSize(Dimens.TAIL_WIDTH)
        val offset = tailWidth + tailInset
        return when (tabLocationType) {
            // x is the tab centre measured from the near edge, minus the offset. For 200 px tabs,
            // index 1 gives 200 + 100 - offset from the start edge, and index 4 of 5 gives 200 -
            // 100 - offset from the end edge under END gravity.
            TabLocation.LEFT -> (tabWidth * tabIndex) + (tabWidth / 2) - offset to (Gravity.START or Gravity.TOP)
            TabLocation.CENTER -> 0 to Gravity.TOP
            TabLocation.RIGHT -> (tabWidth * (tabCount - tabIndex)) - (tabWidth / 2) - offset to (Gravity.END or Gravity.TOP)
        }
    }

    private fun updateTails(
        tabLocationType: TabLocation
    ) {
        binding.popupStartTail.showOrGone(tabLocationType == TabLocation.LEFT)
        binding.popupCenterTail.showOrGone(tabLocationType == TabLocation.CENTER)
        binding.popupEndTail.showOrGone(tabLocationType == TabLocation.RIGHT)
    }

    fun show(popupViewState: HomeState.Show, parent: ViewGroup) {
        val inflater = LayoutInflater.from(context)
        // Inflated against the parent for layout params but not attached; the popup window hosts
        // the view.
        binding = PopupTabBinding.inflate(inflater, parent, false)
        contentView = binding.root
        binding.popupText.text = popupViewState.text
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focus lets the window take input; its dismissal is what HomeView turns into an intent.
        isFocusable = true
        showAtTab(popupViewState.tabIndex)
    }

}
