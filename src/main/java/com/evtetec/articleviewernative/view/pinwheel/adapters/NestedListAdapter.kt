/*
 * Binds a group section as a nested RecyclerView. The layout's root is passed to the base class's
 * bindSection, together with the group's child sections and the same card-event subject. The base
 * class takes its card factory and recycled view pool from the constructor arguments, so one pool
 * object can be shared with other lists.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.article.ArticleSectionAdapters
import app.article.ArticleSectionItem
import com.evtetec.model.article.ArticleSection
import app.databinding.RecyclerBinding
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.LayoutIds

class NestedListAdapter(
    private val supportedAdapters: ArticleSectionAdapters,
    private val sharedViewPool: RecyclerView.RecycledViewPool
) : SectionListAdapter<ArticleSection.GroupSection>() {

    override fun getLayoutId(): Int = LayoutIds.nestedList

    override fun getRecycledViewPool() =
        sharedViewPool

    override fun getCardFactory() = supportedAdapters

    override fun bindContent(
        viewBinder: ViewBinding,
        data: ArticleSectionItem<ArticleSection.GroupSection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        require(viewBinder is RecyclerBinding)
        val recyclerView: RecyclerView = viewBinder.root
        bindSection(recyclerView, data.section.sections, cardCardEvent)
    }

    override fun createViewBinder(view: View): RecyclerBinding {
        return RecyclerBinding.bind(view)
    }
}
