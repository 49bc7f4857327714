/*
 * Turns gallery content into a list of image URLs and binds them to a RecyclerView that snaps page
 * by page, with a TabLayout as the page indicator. buildCardEntitiesList runs first and yields the
 * URLs, the full item count and the aspect ratio. bindImageGallery then creates the adapter,
 * rebuilds one indicator tab per URL and attaches a PagerSnapHelper whose snap changes move the
 * indicator and report the page to the caller. galleryTapEvents turns the adapter's events into
 * GalleryCardData carrying the tap URI.
 */
package com.evtetec.prism.ui.torsarex

import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.ImageItem
import com.evtetec.model.core.PhotoItem
import com.evtetec.prism.card.Content
import com.evtetec.prism.card.GalleryCardData
import com.evtetec.ui.cards.gallery.GalleryResources
import com.melrolio.ui.widgets.scrolling.OnSnapPositionChangeListener
import com.melrolio.ui.widgets.scrolling.SnapOnScrollListener
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable

fun bindImageGallery(
    cardEntities: List<String>,
    aspectRatio: String,
    totalCount: Int,
    viewPager: RecyclerView,
    indicator: TabLayout,
    pageSelectedListener: (Int) -> Unit
): ImageGalleryAdapter {
    val imageGalleryAdapter = ImageGalleryAdapter(cardEntities, totalCount, aspectRatio)
    addIndicatorTabs(indicator, cardEntities)
    viewPager.adapter = imageGalleryAdapter
    val snapHelper = PagerSnapHelper()
    // Cleared before attachToRecyclerView, so a rebind of the same RecyclerView keeps no earlier
    // scroll listener and does not find an earlier fling listener still set.
    viewPager.clearOnScrollListeners()
    viewPager.onFlingListener = null
    snapHelper.attachToRecyclerView(viewPager)

    viewPager.addOnScrollListener(SnapOnScrollListener(snapHelper, onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
        override fun onSnapPositionChange(position: Int) {
            // An offset of 0 puts the indicator exactly on the snapped tab instead of between two
            // tabs.
            indicator.setScrollPosition(position, 0f, true, true)
            pageSelectedListener(position)
        }
    }))
    return imageGalleryAdapter
}

/**
 * Each event value is appended as a "position" query parameter, so an event of 2 yields the tap
 * URI with position=2 added.
 */
fun galleryTapEvents(adapter: ImageGalleryAdapter, tapAction: Uri): Observable<GalleryCardData> =
    adapter.events().map { GalleryCardData(tapAction.buildUpon().appendQueryParameter("position", "$it").build()) }

private fun addIndicatorTabs(indicator: TabLayout, list: List<String>) {
    // Removing old tabs first keeps a rebind from adding a second set of tabs.
    indicator.removeAllTabs()
    // The tab count follows the URL list, not the full item count, so it never exceeds the page
    // size limit.
    for (i in 0 until list.count()) {
        val tab = indicator.newTab()
        indicator.addTab(tab)
        // The last tab gets the forward arrow icon
        tab.setIcon(if (i == list.lastIndex) GalleryResources.icon_arrow_forward else GalleryResources.gallery_card_indicator)
    }
}

fun buildCardEntitiesList(
    content: Content<ImageGallery>,
    defaultCoverUrl: String,
    aspectRatio: String
): Triple<List<String>, Int, String> {
    return when (content) {
        is Content.Loaded -> {
            // take runs before the type filters, so only the first six raw items are considered;
            // if two of them are not photos, four URLs remain.
            val photos = content.value.items.asSequence()
                .take(IMAGE_GALLERY_PAGE_SIZE_LIMIT)
                .filterIsInstance<ImageItem.Entry<*>>()
                .map { it.item }
                .filterIsInstance<PhotoItem>()
                .map { it.image.url }
                .toList()
            // The second value is the full item count, so ten loaded items report 10 while the
            // list holds at most six URLs.
            Triple(photos, content.value.items.size, aspectRatio)
        }
        else -> {
            // Any state other than Loaded shows the single cover URL and reports a count of 0,
            // which the binders read as "no gallery items".
            Triple(listOf(defaultCoverUrl), 0, aspectRatio)
        }
    }
}

private const val IMAGE_GALLERY_PAGE_SIZE_LIMIT = 6
