/*
 * Shows a titled, horizontally scrolling row of content models, capped at a set number of items,
 * with an optional count label and a show-all link. setFeedModelData installs a
 * HorizontalSearchAdapter, stores the full feed and passes it through filterDataList, which gives
 * the adapter only the first scrollItems entries. Views are bound in onFinishInflate, so the
 * setters work only after inflation. setFeedAdapter re-runs the filter, so it needs
 * setFeedModelData to have stored a feed first. Tapping show-all goes to a custom listener if one
 * is set, and otherwise asks the navigation presenter to open the complete list.
 */
package com.torsarex.ui.view.scroll

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.torsarex.R
import com.torsarex.analytics.DelayedScreenTrackable
import com.torsarex.model.CommonContentModel
import com.torsarex.ui.adapter.CommonContentAdapter
import com.torsarex.ui.adapter.HorizontalSearchAdapter
import com.torsarex.ui.adapter.ModelOnClickListener
import com.torsarex.ui.view.nav.NavigationPresenter
import com.torsarex.util.ViewUtil

class HorizontalScroll(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private lateinit var feedList: List<CommonContentModel>
    private lateinit var navPresenter: NavigationPresenter
    private lateinit var adapter: CommonContentAdapter
    private lateinit var showAllTitle: String
    /**
     * Starts at MAX_SCROLL_ITEMS (5) and can be changed only through overrideMaxScrollItems.
     */
    private var scrollItems: Int = MAX_SCROLL_ITEMS
    private var showAllListener: OnClickListener? = null
    private var screenEvent: DelayedScreenTrackable? = null

    companion object {
        var MAX_SCROLL_ITEMS: Int = 5
            private set
    }

    @BindView(R.id.scrollContainer)
    lateinit var scrollContainer: RecyclerView

    @BindView(R.id.scrollTitle)
    lateinit var scrollTitle: TextView

    @BindView(R.id.scrollDivider)
    lateinit var scrollDivider: View

    @BindView(R.id.scrollCount)
    lateinit var scrollCount: TextView

    @BindView(R.id.showAllGroup)
    lateinit var showAllGroup: Group

    @BindView(R.id.showAllText)
    lateinit var showAllText: TextView

    // Hands the adapter at most scrollItems entries of the feed.
    private fun filterDataList() {
        // The arrow depends on the full feed size, not on the cap. With 7 items it shows and the
        // adapter gets 5. With 2 items it is hidden and the adapter gets both.
        val shouldShowArrow = feedList.size > 2
        val filteredList: List<CommonContentModel> = if (feedList.size > scrollItems) {
            feedList.subList(0, scrollItems)
        } else {
            feedList
        }
        // toMutableList copies the items into a new list, so the adapter does not hold a subList
        // view of feedList.
        adapter.setItems(filteredList.toMutableList())
        showAllText.visibility = if (shouldShowArrow) View.VISIBLE else View.GONE
    }

    private fun setData(navPresenter: NavigationPresenter, showAllTitle: String) {
        this.navPresenter = navPresenter
        this.showAllTitle = showAllTitle
        // Needs adapter and feedList set beforehand, or the lateinit reads throw.
        filterDataList()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebinds every item after a configuration change.
        scrollContainer.adapter?.notifyDataSetChanged()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // In the layout editor nothing is bound, so the lateinit views stay unset.
        if (!isInEditMode) {
            ButterKnife.bind(this)
            // Enlarges the touch target of showAllText by the see-all padding dimension.
            ViewUtil.expandTouchArea(
                this,
                showAllText,
                resources.getDimensionPixelOffset(R.dimen.horizontal_scroll_see_all_padding)
            )
        }
    }

    fun overrideMaxScrollItems(numItems: Int) {
        // Does not re-filter by itself. The new cap applies on the next filterDataList call, from
        // setFeedAdapter or setFeedModelData.
        scrollItems = numItems
    }

    fun setFeedAdapter(adapter: CommonContentAdapter) {
        this.adapter = adapter
        scrollContainer.adapter = adapter
        filterDataList()
    }

    fun setFeedModelData(
        navHandler: NavigationPresenter,
        showAllTitle: String,
        list: List<CommonContentModel>,
        listener: ModelOnClickListener<CommonContentModel>,
        screenEvent: DelayedScreenTrackable
    ) {
        // Replaces any adapter set earlier through setFeedAdapter.
        adapter = HorizontalSearchAdapter(listener)
        scrollContainer.adapter = adapter
        feedList = list
        setData(navHandler, showAllTitle)

        this.screenEvent = screenEvent
    }

    fun setHorizontalPadding(@DimenRes dimen: Int) {
        val horizontalPadding = resources.getDimensionPixelOffset(dimen)
        scrollContainer.setPadding(
            horizontalPadding,
            scrollContainer.paddingTop,
            horizontalPadding,
            scrollContainer.paddingBottom
        )
    }

    fun setScrollCount(count: Int) {
        // The plural form is chosen by count, and count also fills the format argument.
        scrollCount.text = resources.getQuantityString(R.plurals.results, count, count)
    }

    fun setScrollCountColor(@ColorRes color: Int) {
        scrollCount.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setShowAllColor(@ColorRes color: Int) {
        showAllText.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setShowAllHidden() {
        // Hides the whole show-all group, while filterDataList toggles only showAllText.
        showAllGroup.visibility = GONE
    }

    fun setShowAllListener(showAllListener: OnClickListener) {
        this.showAllListener = showAllListener
    }

    fun setShowAllVisible() {
        showAllGroup.visibility = VISIBLE
    }

    fun setTitle(@StringRes title: Int) {
        scrollTitle.setText(title)
        scrollTitle.visibility = VISIBLE
        scrollDivider.visibility = VISIBLE
    }

    fun setTitle(title: String) {
        scrollTitle.text = title
        scrollTitle.visibility = VISIBLE
        scrollDivider.visibility = VISIBLE
    }

    fun setTitleColor(@ColorRes color: Int) {
        scrollTitle.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setTitleDividerMargin(@DimenRes dimen: Int) {
        // The cast assumes the divider's layout params support margins. Assigning them back makes
        // the new margin take effect.
        val params = scrollDivider.layoutParams as MarginLayoutParams
        params.marginStart = resources.getDimensionPixelOffset(dimen)
        scrollDivider.layoutParams = params
    }

    fun setTitleMargin(@DimenRes dimen: Int) {
        val params = scrollTitle.layoutParams as MarginLayoutParams
        params.marginStart = resources.getDimensionPixelOffset(dimen)
        scrollTitle.layoutParams = params
    }

    @OnClick(R.id.showAllText, R.id.showAllArrow)
    fun showAllClicked(view: View) {
        // A custom listener takes precedence over default navigation.
        if (showAllListener != null) {
            showAllListener!!.onClick(view)
        } else {
            // Passes the full feed, not the capped list.
            navPresenter.goToShowAllScreen(showAllTitle, feedList, screenEvent)
        }
    }

    fun showItemCount() {
        // Counts the whole feed, so the label can exceed the number of items shown.
        val itemCount = feedList.size
        scrollCount.text = resources.getQuantityString(R.plurals.results, itemCount, itemCount)
        scrollCount.visibility = VISIBLE
    }
}
