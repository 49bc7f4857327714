/*
 * Builds a horizontally snapping image gallery with a tab indicator for the gallery card binders.
 * buildCardEntitiesList turns the card's gallery state into a Triple of up to six image URLs, the
 * total photo count and the aspect ratio. setupGallery feeds these to a StackedCardAdapter,
 * attaches a PagerSnapHelper and keeps the TabLayout and the RecyclerView in step both ways.
 * bindAdapterTapEvents then turns the adapter's positionChanges into ComponentAction values. The
 * binders call the three functions in that order, passing the Triple to setupGallery and its
 * returned adapter to bindAdapterTapEvents.
 */
package com.evtetec.prism.cards.ui

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import cards.R
import com.evtetec.model.core.AspectRatio2 as AspectRatio
import com.evtetec.model.core.AvailabilityBadge
import com.evtetec.model.core.EntityRef as Content
import com.evtetec.model.core.ContentReference
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.Photo
import com.evtetec.prism.card.ComponentData
import com.melrolio.ui.widgets.scrolling.SnapOnScrollListener
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import app.card2.ComponentAction
import com.melrolio.ui.widgets.scrolling.OnSnapPositionChangeListener

fun setupGallery(
    cardEntities: List<String>,
    aspectRatio: AspectRatio,
    totalCount: Int,
    viewPager: RecyclerView,
    indicator: TabLayout,
    availabilityBadge: AvailabilityBadge?,
    pageSelectedListener: (Int) -> Unit
) = StackedCardAdapter(cardEntities, totalCount, aspectRatio, availabilityBadge).apply {
    // Configure tabs
    indicator.clearOnTabSelectedListeners()
    // The same views are bound again for each card, so listeners from an earlier binding are
    // removed first; without this they would keep firing alongside the new ones.
    viewPager.clearOnScrollListeners()
    indicator.populateTabs(cardEntities)

    viewPager.adapter = this

    val snapHelper = PagerSnapHelper()
    // SnapHelper.attachToRecyclerView throws IllegalStateException if an OnFlingListener is
    // already set, which is the case after an earlier binding.
    viewPager.onFlingListener = null
    snapHelper.attachToRecyclerView(viewPager)

    // When a scroll settles on a new page, the indicator follows it and the caller learns the new
    // index.
    val pagerListener = SnapOnScrollListener(snapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChange(position: Int) {
            indicator.setScrollPosition(position, 0f, true, true)
            pageSelectedListener(position)
        }
    })
    // Tab index equals page index because populateTabs adds exactly one tab per entity.
    indicator.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let { viewPager.smoothScrollToPosition(it.position) }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) { }

        override fun onTabReselected(tab: TabLayout.Tab?) { }
    })
    viewPager.addOnScrollListener(pagerListener)
}
/**
 * For three URLs, tabs 0 and 1 get the presentation icon and text and tab 2 gets see-all. With a
 * single entity, that one tab is see-all.
 */
private fun TabLayout.populateTabs(entities: List<String>) {
    this.removeAllTabs()
    repeat(entities.size) { index ->
        this.newTab().apply { this@populateTabs.addTab(this)
            when  {
                index == entities.lastIndex -> { this.setIcon(R.drawable.apollo__selector_cirlce_tab_see_all)
                    this.setText(this@populateTabs.context.getString(R.string.see_all)) }
                else ->{ this.setIcon(R.drawable.apollo__selector_cirlce_tab)
                this.setText(this@populateTabs.context.getString(R.string.presentation)) }
            }
        }
    }
}
/**
 * buildUpon keeps tapAction's existing parts and adds the index; position 2 appends position=2 to
 * the query.
 */
fun bindAdapterTapEvents(adapter:StackedCardAdapter, tapAction:Uri, data: ComponentData<*>):Observable<ComponentAction> = adapter.positionChanges()
    .map { ComponentAction( uri = tapAction.buildUpon().appendQueryParameter( "position",it.toString()).build(), componentData= data) }
fun buildCardEntitiesList(
    content: Content<ImageGallery>,
    defaultCoverUrl: String,
    aspectRatio: AspectRatio
): Triple<List<String>, Int, AspectRatio> {
    // The limit of six is applied before filtering, so an entry among the first six that is not a
    // Photo instance reduces the count. For ten photos where the second is a plain reference, five
    // URLs result.
    fun getUrls(gallery:ImageGallery):List<String> = gallery.photos
        .asSequence()
        .take(6)
        .filterIsInstance<ContentReference.InstanceReference<*>>()
        .map { it.value }
        .filterIsInstance<Photo>()
        .map{ it.image.defaultUrl }
        .toList()
    // For a resolved gallery, the count is the full photos size and may exceed the URL list. Any
    // other state falls back to the single default cover with count 0, which the binders treat as
    // having no photos.
    return when (content) {
        is Content.EntityInstance -> content.value.let { gallery-> Triple(first = getUrls(gallery), second = gallery.photos.size, third = aspectRatio) }
        else -> Triple(first = listOf(defaultCoverUrl), second = 0, third = aspectRatio)
    }
}
