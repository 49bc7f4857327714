/*
 * Binds a node section as a nested list: the binding's root is the recycler, and bindSection
 * receives the section's components and the event subject. getCardFactory and getRecycledViewPool
 * hand back the constructor's adapters and pool.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionAdapters
import app.article.ArticleSectionItem
import com.evtetec.model.article.ArticleSection
import app.databinding.FrameRecyclerBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import res.LayoutIds

class CarouselAdapter(private val supportedAdapters: ArticleSectionAdapters,
                      private val sharedViewPool: RecyclerView.RecycledViewPool
) : SectionListAdapter<ArticleSection.NodeSection>() {

    override fun getLayoutId(): Int = LayoutIds.nodeSection

    /**
     * Returns the constructor's pool rather than a new one, so instances built with the same pool
     * hand out the same object.
     */
    override fun getRecycledViewPool(): RecyclerView.RecycledViewPool {
        return sharedViewPool
    }

    override fun getCardFactory(): ArticleSectionAdapters {
        return supportedAdapters
    }

    override fun bindContent(viewBinder: ViewBinding, data: ArticleSectionItem<ArticleSection.NodeSection>, cardCardEvent: PublishSubject<CardEvent>) {
        // Throws IllegalArgumentException for any other binding type; createViewBinder below
        // always makes a FrameRecyclerBinding.
        require(viewBinder is FrameRecyclerBinding)
        val recycler = viewBinder.root
        bindSection(recycler, data.section.components, cardCardEvent)
    }

    override fun createViewBinder(view: View): FrameRecyclerBinding = FrameRecyclerBinding.bind(view)
}
