/*
 * Binds a nested list of article sections into a RecyclerView inside a card. bindSection builds an
 * ArticleAdapter from the subclass's card factory, adjusts the sections and wires the recycler.
 * Lists holding a media credit get a layout listener kept in the root view's tag, which
 * unbindViewBinder later removes from the same root.
 */
package com.evtetec.articleviewernative.view.pinwheel.adapters

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.article.ArticleAdapter
import app.article.ArticleSectionAdapters
import app.article.ArticleSectionItem
import cards.BindablePresenter
import com.evtetec.model.article.ArticleSection
import io.reactivex.subjects.PublishSubject
import pinwheel.CardEvent
import resources.ViewIds

abstract class SectionListAdapter<Section : ArticleSection> : BindablePresenter<ArticleSectionItem<Section>>() {
    private fun setupRecycler(
        view: RecyclerView,
        adapter: ArticleAdapter,
        list: List<ArticleSection>
    ) {
        // Subclasses supply the pool, so nested lists built by separate binds can share recycled
        // views.
        view.setRecycledViewPool(getRecycledViewPool())
        view.adapter = adapter
        view.layoutManager = LinearLayoutManager(view.context)
        adapter.updateSections(list)
    }

    private fun prepareSectionData(
        listData: List<ArticleSection>,
        rootView: View
    ): List<ArticleSection> {
        // Lists without a media credit pass through unchanged and get no layout listener. Because
        // any() found an element, the list is non-empty and last() below cannot throw.
        if (!listData.any { it is ArticleSection.MediaCreditSection }) return listData
        rootView.viewTreeObserver.addOnGlobalLayoutListener(getLayoutListener(rootView))
        // a media credit at the end of the list is flagged as the lead credit
        return listData.let { list ->
            if (list.last() is ArticleSection.MediaCreditSection)
                // Only the copy is changed: [text, credit] becomes [text, credit with leadCredit =
                // true], while [credit, text] is returned as is.
                list.toMutableList().apply {
                    set(
                        lastIndex,
                        (get(lastIndex) as ArticleSection.MediaCreditSection).copy(leadCredit = true)
                    )
                } else list
        }
    }

    /**
     * The listener lives in the view's tag so bind and unbind reach the same instance; create =
     * false only looks it up.
     */
    private fun getLayoutListener(view: View, create: Boolean = true): LayoutRequestListener? {
        if (view.tag == null && create) {
            view.tag = LayoutRequestListener(view)
        }

        return view.tag as? LayoutRequestListener
    }

    abstract fun getRecycledViewPool(): RecyclerView.RecycledViewPool
    abstract fun getCardFactory(): ArticleSectionAdapters

    override fun unbindViewBinder(viewBinder: ViewBinding) {
        super.unbindViewBinder(viewBinder)
        viewBinder.root.viewTreeObserver.removeOnGlobalLayoutListener(
            getLayoutListener(viewBinder.root, false)
        )
    }

    fun bindSection(
        rootView: View,
        listData: List<ArticleSection>,
        cardCardEvent: PublishSubject<CardEvent>
    ) {
        with(rootView.findViewById<RecyclerView>(ViewIds.sectionList)) {
            val adapter = ArticleAdapter(getCardFactory(), cardCardEvent)
            setupRecycler(this, adapter, prepareSectionData(listData, rootView))
        }
    }
}
